package app.webview.helper;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content child to the visible window area while more than a quarter of the
 * screen is covered, and restores its first measured height otherwise.
 */
public class KeyboardHeightAdjuster {

    public final int baseHeight;

    /**
     * Content View's visible bottom measured at the last layout change.
     */
    public int prevVisibleBottom = 0;
    public int visibleHeight = 0;
    public boolean firstLayout = true;
    /** Content View of Activity in window. */
    public View contentView;
    /** Content View of Activity's layout params which is FrameLayout.LayoutParams */
    public FrameLayout.LayoutParams contentParams;


    public KeyboardHeightAdjuster(final Activity activity) {

        this.baseHeight = 0;

        // first child of the activity's content frame
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        // Needs setContentView to have run first. With no child this is null and the next line
        // throws.
        this.contentView = content.getChildAt(0);

        // adjust root's layout when global layout occurs
        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // The height from the first layout is the restore value used once the cover
                // shrinks back.
                if (isFirstLayout()) {
                    // 初始化visibleHeight
                    setVisibleHeight(KeyboardHeightAdjuster.this, getContentView().getHeight());
                    setFirstLayout(KeyboardHeightAdjuster.this, false);
                }
                refreshLayout();
            }
        });

        // Safe to read after registering: the listener only runs on a later layout pass, and the
        // parent is a FrameLayout.
        contentParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    /**
     * @return Content View of Activity in window.
     */
    private View getContentView() {
        return contentView;
    }


    /**
     * adjust contentView's height when layout refreshes
     */
    private void refreshLayout() {
        adjustLayout();
    }
    private static boolean setFirstLayout(KeyboardHeightAdjuster adjuster, boolean firstLayout) {
        adjuster.firstLayout = firstLayout;
        return firstLayout;
    }
    private boolean isFirstLayout() {
        return firstLayout;
    }

    private static int setVisibleHeight(KeyboardHeightAdjuster adjuster, int visibleHeight) {
        adjuster.visibleHeight = visibleHeight;
        return visibleHeight;
    }

    /**
     * Adjust contentView layout if contentView visible bottom height changed.
     */
    public final void adjustLayout() {
        int currentVisibleBottom = getVisibleBottom();

        // requestLayout triggers another global layout. Acting only when the bottom moved stops a
        // layout loop.
        if (currentVisibleBottom != prevVisibleBottom) {
            int screenHeight = contentView.getRootView().getHeight();

            // 比较contentView可见高度变化前后，底部高度的大小
            int coverHeight = screenHeight - currentVisibleBottom;
            // 当被遮挡高度大于屏幕高度的1/4，更新contentView的高度
            if (coverHeight > (screenHeight / 4)) {
                // keyboard probably just became visible
                contentParams.height = screenHeight - coverHeight;
            } else {
                // keyboard probably just became hidden
                contentParams.height = visibleHeight;
            }
            contentView.requestLayout();
            prevVisibleBottom = currentVisibleBottom;
        }
    }

    /**
     * @return contentView's bottom position on visible window
     */
    public final int getVisibleBottom() {
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;
    }

    public static void attach(Activity activity) {
        // The listener keeps the instance alive. No reference is returned, so it cannot be
        // detached.
        new KeyboardHeightAdjuster(activity);
    }

}
