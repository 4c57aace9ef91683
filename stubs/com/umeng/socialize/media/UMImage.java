// Stand-in for the Umeng share SDK (com.umeng.socialize, not served by the registry): an image to
// share, by its web address or as a bitmap. Android's share sheet is given text only, so the image
// goes nowhere; asBitmap gives the bitmap it was made from (an address is not fetched: null).
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {
    private Bitmap bitmap;

    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap asBitmap() {
        return bitmap;
    }
}
