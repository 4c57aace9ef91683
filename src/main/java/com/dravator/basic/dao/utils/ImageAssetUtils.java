/*
 * Each setter decodes the asset through the view's context and only changes the view when decoding
 * gives a bitmap.
 */
package com.dravator.basic.dao.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows images shipped in the app's assets. An asset that cannot be read leaves the view as it was.
 */
public class ImageAssetUtils {

    public static void setImage(ImageView view, String assetName) {
        Bitmap bitmap = decode(view, assetName);
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }

    public static void setBackground(View view, String assetName) {
        Bitmap bitmap = decode(view, assetName);
        if (bitmap != null) {
            // Passing the view's resources lets the drawable scale for the screen density.
            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        }
    }

    /**
     * Returns null both when the asset cannot be opened and when BitmapFactory cannot decode it.
     * The stream is closed by the try block.
     */
    private static Bitmap decode(View view, String assetName) {
        try (InputStream in = view.getContext().getAssets().open(assetName)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }
}
