// Stand-in for the empty/loading-state helper that BaseActivityKt calls as hs.b_2 (library not identified, so served
// by no registry): only the members this project calls - builder() k(), target(Activity) a, onRetry c, build() b.
package hs;

import android.app.Activity;

public class b_2 {
    public final Activity activity;
    public final Runnable onRetry;

    private b_2(Builder builder) {
        activity = builder.activity;
        onRetry = builder.onRetry;
    }

    public static Builder k() {
        return new Builder();
    }

    public static class Builder {
        private Activity activity;
        private Runnable onRetry;

        public Builder a(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder c(Runnable onRetry) {
            this.onRetry = onRetry;
            return this;
        }

        public b_2 b() {
            return new b_2(this);
        }
    }
}
