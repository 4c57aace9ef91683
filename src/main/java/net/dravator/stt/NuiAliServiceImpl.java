package net.dravator.stt;

import android.app.Activity;
import android.content.Context;
import android.speech.SpeechRecognizer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.service.NuiAliService;

/**
 * The speech engine (Alibaba NUI in the shipped app, not rebuilt here): Android's own recogniser.
 */
@Route(path = "/stt/NuiAliService")
public class NuiAliServiceImpl implements NuiAliService {
    @Override
    public SpeechRecognizer getSpeechRecognizer(Activity activity) {
        return SpeechRecognizer.createSpeechRecognizer(activity);
    }

    @Override
    public void init(Context context) {
    }
}
