// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): an image to
// share, by its web address. Android's share sheet is given text only, so the image goes nowhere.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public UMImage(Context context, String url) {
    }
}
