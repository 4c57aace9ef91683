package com.dravator.basic.dao.utils;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Ends a request with the lifecycle of the page that made it.
 */
public class LifecycleTransformerUtils {

    public static <T> LifecycleTransformer<T> bindToLifecycle(LifecycleProvider<?> provider) {
        return provider.bindToLifecycle();
    }
}
