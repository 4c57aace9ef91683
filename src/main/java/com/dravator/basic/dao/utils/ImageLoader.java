/*
 * Decodes a bitmap from an asset file and puts it into a view, either as the background of any
 * view or as the picture of an ImageView. Both public methods go through decodeAsset, which opens
 * the asset with the view's context. A view is changed only when decoding returns a bitmap.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.dravator.basic.common.utils.LogUtils;

import java.io.IOException;
import java.io.InputStream;

/**
 * Images shipped in the app's assets, shown in views.
 */
public class ImageLoader {
    public static void loadAssetBackground(View view, String assetName) {
        Bitmap bitmap = decodeAsset(view, assetName);
        if (bitmap != null) {
            // BitmapDrawable is given the view's resources so the bitmap is scaled for the screen
            // density.
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    public static void loadImage(ImageView view, String assetName) {
        Bitmap bitmap = decodeAsset(view, assetName);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    /**
     * Null when the asset is missing; the view then keeps what it shows.
     */
    private static Bitmap decodeAsset(View view, String assetName) {
        // try-with-resources closes the asset stream whether decoding ends or fails.
        try (InputStream in = view.getContext().getAssets().open(assetName)) {
            // decodeStream returns null for data it cannot read as an image, so callers also get
            // null there, with nothing logged.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            LogUtils.error("asset image " + assetName + " not found", e);
            return null;
        }
    }
}
