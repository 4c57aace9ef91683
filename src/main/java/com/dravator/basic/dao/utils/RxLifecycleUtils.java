package com.dravator.basic.dao.utils;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;
import com.dravator.basic.dao.wrapper.IBaseView;

import lk.c_2;

public class RxLifecycleUtils {

    /**
     * 根据 context 类型绑定生命周期
     *
     * @param context 当前活动组件
     */
    public static <T> c_2<T> bindToContext(Context context) {
        // A null context also fails this instanceof check, so null throws
        // IllegalArgumentException.
        if (!(context instanceof lk.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        // Activities stop at DESTROY; any other accepted context uses bindToLifecycle.
        if (context instanceof Activity) {
            return ((lk.b_2) context).bindUntilEvent(ActivityEvent.DESTROY);
        } else {
            return ((lk.b_2) context).bindToLifecycle();
        }
    }

    public static <T> c_2<T> bindToActivity(RxAppCompatActivity activity) {
        if (activity == null) {
            throw new IllegalArgumentException("view isn't activity");
        }
        return activity.bindUntilEvent(ActivityEvent.DESTROY);
    }

    public static <T> c_2<T> bindToView(IBaseView view) {
        if (!(view instanceof lk.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        if (view instanceof Activity) {
            return ((lk.b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
        } else if (view instanceof Fragment) {
            return ((lk.b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
        } else {
            return ((lk.b_2) view).bindToLifecycle();
        }
    }

    /**
     * view wins when it is an accepted Activity or Fragment. Otherwise fragment is used, even when
     * view is accepted but is neither. If both are unusable, including null, this throws.
     */
    public static <T> c_2<T> bindToViewOrFragment(IBaseView view, Fragment fragment) {
        if (view instanceof lk.b_2) {
            if (view instanceof Activity) {
                return ((lk.b_2) view).bindUntilEvent(ActivityEvent.DESTROY);
            } else if (view instanceof Fragment) {
                return ((lk.b_2) view).bindUntilEvent(FragmentEvent.DESTROY);
            }
        }

        if (!(fragment instanceof lk.b_2)) {
            throw new IllegalArgumentException("view isn't activity or fragment");
        }
        return ((lk.b_2) fragment).bindUntilEvent(FragmentEvent.DESTROY);
    }

}
