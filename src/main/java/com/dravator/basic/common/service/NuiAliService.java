/*
 * Lets a provider found through ARouter supply a SpeechRecognizer for a given Activity;
 * createRecognizer just forwards to getSpeechRecognizer.
 */
package com.dravator.basic.common.service;

import android.app.Activity;
import android.speech.SpeechRecognizer;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * The speech engine's recogniser for a page.
 */
public interface NuiAliService extends IProvider {
    SpeechRecognizer getSpeechRecognizer(Activity activity);

    default SpeechRecognizer createRecognizer(Activity activity) {
        return getSpeechRecognizer(activity);
    }
}
