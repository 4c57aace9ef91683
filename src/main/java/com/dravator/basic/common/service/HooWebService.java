package com.dravator.basic.common.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The web SDK as a service: set it up (the container, the bridge's handlers, the mini-program SDK)
 * and open a page in the web container.
 */
public interface HooWebService extends IProvider {
    void initWebService();

    void openPage(Context context, String url);
}
