package com.dravator.basic.dao.utils;

import androidx.fragment.app.Fragment;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Ends a request with the lifecycle of the page that made it.
 */
public class LifecycleTransformerUtils {

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> provider) {
        return provider.bindToLifecycle();
    }

    /** Ends the stream when the fragment (an RxFragment) reaches the end of the lifecycle step it started in. */
    public static <T> LifecycleTransformer<T> bindLifecycle(Fragment fragment) {
        return ((LifecycleProvider<?>) fragment).bindToLifecycle();
    }
}
