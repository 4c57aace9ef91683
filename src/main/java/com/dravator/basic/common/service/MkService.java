package com.dravator.basic.common.service;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The MK home, a separate home page that some sites open in place of the news home.
 */
public interface MkService extends IProvider {
    boolean isMkEnabled();

    void openMkMain(Activity activity);
}
