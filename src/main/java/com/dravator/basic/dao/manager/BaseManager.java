package com.dravator.basic.dao.manager;

import android.content.Context;

import com.dravator.basic.common.http.RetrofitManager;

/**
 * Base of the managers: the context, and for API managers the Retrofit service they call.
 */
public class BaseManager<T> {
    public Context context;
    public T api;

    public BaseManager(Context context) {
        this.context = context;
    }

    public BaseManager(Context context, Class<T> apiClass) {
        this(context);
        api = RetrofitManager.getInstance().create(apiClass);
    }
}
