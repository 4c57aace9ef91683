package navigation;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/**
 * Closes the page that navigated once the new page has opened; a path that is not found leaves it open.
 */
public class ActivityNavigationCallback implements NavigationCallback {
    private final Context context;

    public ActivityNavigationCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
