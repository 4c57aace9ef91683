package loadstate;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dravator.basic.core.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Loading and empty states of a page part: a layer over the target's children shows a progress bar
 * or an empty text whose click retries; showContent() takes the layer away. The target is a
 * ViewGroup (an Activity stands for its content view); the layer is added on the first state shown.
 */
public class LoadStateHelper {
    private final ViewGroup target;
    private final Function1<? super View, Unit> onRetry;
    private FrameLayout stateView;
    private ProgressBar progressView;
    private TextView emptyView;

    private LoadStateHelper(Builder builder) {
        target = builder.target;
        onRetry = builder.onRetry;
    }

    public static Builder builder() {
        return new Builder();
    }

    public void showLoading() {
        showState(true);
    }

    public void showEmpty() {
        showState(false);
    }

    public void showContent() {
        if (stateView != null) {
            stateView.setVisibility(View.GONE);
        }
    }

    private void showState(boolean loading) {
        if (stateView == null) {
            stateView = createStateView();
            target.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        progressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        emptyView.setVisibility(loading ? View.GONE : View.VISIBLE);
        stateView.setVisibility(View.VISIBLE);
        stateView.bringToFront();
    }

    private FrameLayout createStateView() {
        FrameLayout layer = new FrameLayout(target.getContext());
        layer.setBackgroundColor(Color.WHITE);
        // The layer takes the touches, so the content under it can't be used while a state shows.
        layer.setClickable(true);
        FrameLayout.LayoutParams center = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        progressView = new ProgressBar(target.getContext());
        layer.addView(progressView, center);
        emptyView = new TextView(target.getContext());
        emptyView.setText(R.string.load_state_empty);
        emptyView.setOnClickListener(v -> {
            if (onRetry != null) {
                onRetry.invoke(v);
            }
        });
        layer.addView(emptyView, new FrameLayout.LayoutParams(center));
        return layer;
    }

    public static class Builder {
        private ViewGroup target;
        private Function1<? super View, Unit> onRetry;

        public Builder target(Activity activity) {
            target = activity.findViewById(android.R.id.content);
            return this;
        }

        public Builder target(View view) {
            target = (ViewGroup) view;
            return this;
        }

        public Builder onRetry(Function1<? super View, Unit> onRetry) {
            this.onRetry = onRetry;
            return this;
        }

        public LoadStateHelper build() {
            return new LoadStateHelper(this);
        }
    }
}
