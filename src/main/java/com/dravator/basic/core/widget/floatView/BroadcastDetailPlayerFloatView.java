package com.dravator.basic.core.widget.floatView;

import android.content.Context;

import app.player.BaseFloatView;

/**
 * The floating window of the BroadcastDetailPlayer (see BaseFloatView).
 */
public class BroadcastDetailPlayerFloatView extends BaseFloatView {

    public BroadcastDetailPlayerFloatView(Context context) {
        super(context);
    }
}
