package com.zenbefen.android.hoobase.base;

import androidx.appcompat.app.AppCompatActivity;

import message.EventMessage;

/**
 * Base of the web SDK's pages; a page registered with EventCenter hears its events here.
 */
public class BaseActivity extends AppCompatActivity {
    public void onEventMainThread(EventMessage event) {
    }
}
