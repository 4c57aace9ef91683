/*
 * Provides view helpers that clip a view to a rounded outline, set its layout width and height,
 * and animate both dimensions together. animateSizeFull drives width from a single ValueAnimator,
 * derives height from the same animated fraction, applies each frame through setSize and reports
 * that fraction to an optional ProgressCallback.
 */
package app.webview.helper;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;

public class ViewHelper {
    public interface ProgressCallback {
        /**
         * @param percentage 0 - 1
         */
        void onProgress(float percentage);
    }

    public static void setRoundCorners(final View view, final int radius) {
        // A null view or a non-positive radius leaves the view untouched.
        if (view == null || radius <= 0) {
            return;
        }
        //outline as a rounded rectangle
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is rebuilt from the view's current size whenever it is queried, so
                // the rounded clip follows later resizes.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        //clip the view to its outline
        view.setClipToOutline(true);
    }


    /**
     * 设置View的宽高
     */
    public static View setSize(View view, int width, int height) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // The defaults only provide a params object; both fields are overwritten right below.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        layoutParams.width = width;
        layoutParams.height = height;
        view.setLayoutParams(layoutParams);
        return view;
    }

    public static void animateSize(View view, int targetWidth, int targetHeight) {
        // Uses 400 ms with no animator listener and no progress callback.
        animateSizeFull(view, targetWidth, targetHeight, 400, null, null);
    }

    public static void animateSizeFull(final View view, final int targetWidth, final int targetHeight, final long duration, final Animator.AnimatorListener animatorListener, final ProgressCallback progressCallback) {
        // The start size is read inside the posted runnable, on the view's message queue, rather
        // than at call time.
        view.post(new Runnable() {
            @Override
            public void run() {
                final int startHeight = view.getHeight();
                final IntEvaluator evaluator = new IntEvaluator();

                final ValueAnimator sizeAnimator = ValueAnimator.ofInt(view.getWidth(), targetWidth);
                sizeAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int newWidth = (Integer) animation.getAnimatedValue();
                        // Height uses the same fraction as width: start 100, target 300 and
                        // fraction 0.25 give 150.
                        int newHeight = evaluator.evaluate(animation.getAnimatedFraction(), startHeight, targetHeight);
                        ViewHelper.setSize(view, newWidth, newHeight);
                        if (progressCallback != null) {
                            progressCallback.onProgress(animation.getAnimatedFraction());
                        }
                    }
                });
                if (animatorListener != null)
                    sizeAnimator.addListener(animatorListener);
                sizeAnimator.setDuration(duration);
                sizeAnimator.start();
            }
        });
    }
}
