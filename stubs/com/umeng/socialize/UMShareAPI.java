// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): shares go
// through Android's share sheet (see ShareAction), which hands no result back to the page, so the
// activity result has nothing to deliver.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
