// Stand-in for iFlytek MSC's SpeechUtility (com.iflytek.cloud; the SDK is not served by any registry): the members the
// app calls. createUtility keeps the application context; synthesizers can be created once it has run.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {
    private static SpeechUtility utility;
    final Context context;
    final String params;

    private SpeechUtility(Context context, String params) {
        this.context = context.getApplicationContext();
        this.params = params;
    }

    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null && context != null) {
            utility = new SpeechUtility(context, params);
        }
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }
}
