// Stand-in for HMS Scan Kit's ScanKitActivity (com.huawei.hms.hmsscankit; served only by Huawei's repository): the scan
// screen that ScanUtil.startScan opens. Here the user picks a picture (ACTION_GET_CONTENT); the codes of the types in
// "ScanFormatValue" are read from it with ScanUtil.decodeWithBitmap, and the first comes back as "SCAN_RESULT".
// Reading the user's pictures needs READ_MEDIA_IMAGES: without it, the screen answers at once with
// "SCAN_RESULT_CODE" 2, as the Scan Kit does when its album access is not granted. A picture without a code, or no
// picture, answers RESULT_CANCELED.
package com.huawei.hms.hmsscankit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.IOException;
import java.io.InputStream;

public class ScanKitActivity extends Activity {
    private static final int PICK_PICTURE = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
            setResult(RESULT_CANCELED, new Intent().putExtra("SCAN_RESULT_CODE", 2));
            finish();
        } else if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        setResult(RESULT_CANCELED);
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Bitmap picture = null;
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException ignored) {
            }
            if (picture != null) {
                HmsScan[] found = ScanUtil.decodeWithBitmap(this, picture, new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(getIntent().getIntExtra("ScanFormatValue", HmsScanBase.ALL_SCAN_TYPE))
                        .setPhotoMode(true)
                        .create());
                if (found.length > 0) {
                    setResult(RESULT_OK, new Intent().putExtra("SCAN_RESULT", found[0]));
                }
            }
        }
        finish();
    }
}
