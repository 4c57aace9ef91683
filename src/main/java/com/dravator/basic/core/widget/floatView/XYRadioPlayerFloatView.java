package com.dravator.basic.core.widget.floatView;

import android.content.Context;

import app.player.BaseFloatView;

/**
 * The floating window of the XYRadioPlayer (see BaseFloatView).
 */
public class XYRadioPlayerFloatView extends BaseFloatView {

    public XYRadioPlayerFloatView(Context context) {
        super(context);
    }
}
