/*
 * Builds RxLifecycle transformers that end a stream at a lifecycle event of the activity or
 * fragment behind the given object. It throws IllegalArgumentException when no LifecycleProvider
 * can be found. Activities are bound until ActivityEvent.DESTROY and fragments until
 * FragmentEvent.DESTROY. Other providers use bindToLifecycle, which picks the closing event that
 * matches their current lifecycle state.
 */
package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

public class RxLifecycleUtils {

    /**
     * 根据 context 类型绑定生命周期
     *
     * @param context 当前活动组件
     */
    public static <T> LifecycleTransformer<T> bindToContext(Context context) {
        // The context must itself implement LifecycleProvider, for example an RxAppCompatActivity.
        // A plain Context fails here before any stream is built.
        if (!(context instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (context instanceof Activity) {
            return ((LifecycleProvider) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            // A provider context that is not an Activity is bound to the event opposite its
            // current state rather than to a fixed DESTROY.
            return ((LifecycleProvider) context).bindToLifecycle();
        }
    }

    /**
     * Only null is rejected, because the parameter type already guarantees a provider.
     */
    public static <T> LifecycleTransformer<T> bindToActivity(RxAppCompatActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public static <T> LifecycleTransformer<T> bindToView(IBaseView view) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            // A fragment view ends the stream at its own DESTROY, not at the destruction of its
            // host activity.
            return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((LifecycleProvider) view).bindToLifecycle();
        }
    }

    /**
     * The view wins when it is a provider and also an Activity or a Fragment. A view that is a
     * provider but neither of those falls through to the fragment, unlike bindToView, which would
     * use bindToLifecycle for it.
     */
    public static <T> LifecycleTransformer<T> bindToViewOrFragment(IBaseView view, Fragment fragment) {
        if (view instanceof LifecycleProvider) {
            if (view instanceof Activity) {
                return ((LifecycleProvider) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (view instanceof Fragment) {
                return ((LifecycleProvider) view).bindUntilEvent(FragmentEvent.DESTROY);
            }
        }

        // Reached only when the view was unusable, so the fragment must be a LifecycleProvider or
        // the call throws.
        if (!(fragment instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return ((LifecycleProvider) fragment).bindUntilEvent(FragmentEvent.DESTROY);
    }

}
