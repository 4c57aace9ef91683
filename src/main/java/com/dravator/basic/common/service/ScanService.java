package com.dravator.basic.common.service;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * QR codes: draws one from a text, reads one from a bitmap, and scans one with the scan screen.
 */
public interface ScanService extends IProvider {
    /**
     * Null when the content cannot be drawn.
     */
    Bitmap generateQrCode(Context context, String content, int width, int height, Bitmap logo);

    /**
     * The text of the first code in the bitmap, null when there is none.
     */
    String decodeBitmap(Context context, Bitmap bitmap);

    /**
     * onResult gets the scanned text, "" when nothing was scanned.
     */
    void startScan(Activity activity, Function1<String, Unit> onResult);
}
