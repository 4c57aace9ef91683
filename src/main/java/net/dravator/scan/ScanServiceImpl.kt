/*
 * Wraps Huawei Scan Kit behind the ScanService route to draw QR bitmaps, decode a code from a
 * still bitmap, and run the full-screen camera scanner. The camera path builds an Intent for
 * ScanKitActivity and launches it through a headless ActivityResultFragment added to the caller's
 * fragment manager. It then hands the decoded text to onResult, or, on result code 2, asks for
 * read-media-images permission and restarts the whole scan only if it is granted.
 */
package net.dravator.scan

import activityresult.ActivityResultFragment
import activityresult.RequestCounter
import activityresult.ScanFragment
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.huawei.hms.hmsscankit.ScanKitActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.hmsscankit.WriterException
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase
import com.dravator.basic.common.service.ScanService
import com.dravator.basic.core.base.requestReadMediaImagesPermission

@Route(path = "/scan/ScanService")
class ScanServiceImpl : ScanService {
    override fun init(context: Context?) {

    }

    override fun generateQrCode(
        context: Context,
        content: String,
        width: Int,
        height: Int,
        logo: Bitmap?,
    ): Bitmap? {
        // White background, black modules and zero margin, with the optional logo drawn in the
        // middle of the code.
        val hmsBuildBitmapOption = HmsBuildBitmapOption.Creator()
            // 设置二维码背景颜色：白色。
            .setBitmapBackgroundColor(Color.WHITE)
            // 设置二维码颜色：黑色。
            .setBitmapColor(Color.BLACK)
            // 设置二维码的外边框宽度。
            .setBitmapMargin(0)
            // 设置二维码的中间logo。
            .setQRLogoBitmap(logo)
            .create()
        // A WriterException from encoding is printed and swallowed, so callers get null instead of
        // an exception.
        try {
            return ScanUtil.buildBitmap(
                content,
                HmsScanBase.QRCODE_SCAN_TYPE,
                width,
                height,
                hmsBuildBitmapOption
            )
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the show result of the first detected code, or null when the bitmap is null or
     * nothing is found.
     */
    override fun decodeBitmap(context: Context, bitmap: Bitmap?): String? {
        bitmap?.let {
            val options = HmsScanAnalyzerOptions.Creator()
                .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, 8191)
                .setPhotoMode(true)
                .create()
            val data = ScanUtil.decodeWithBitmap(context, bitmap, options)
            if (data?.isNotEmpty() == true) {
                return data[0].getShowResult()
            }
        }
        return null
    }

    override fun startScan(activity: Activity, onResult: (String) -> Unit) {
        val options = ActivityOptionsCompat.makeCustomAnimation(
            activity, android.R.anim.fade_in, android.R.anim.fade_out
        )
        val scanOptions = HmsScanAnalyzerOptions.Creator()
            .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
            .setShowGuide(true) // 展示全屏扫描UI。
            .setErrorCheck(true)
            .create()
        // The analyzer options reach ScanKitActivity only as these extras; the options object
        // itself is not passed.
        val scanIntent = Intent(activity, ScanKitActivity::class.java).apply {
            //承载扫码类型
            putExtra("ScanFormatValue", scanOptions.mode)
            //承载系统主题类型
            putExtra("ScanViewValue", scanOptions.viewType)
            //校验扫描结果异常标识
            putExtra("ScanErrorCheck", scanOptions.errorCheck)
            //展示全屏扫描UI
            putExtra("ScanGuide", scanOptions.showGuide)
        }
        val fragmentManager = activity.fragmentManager
        val ghostFragment = ActivityResultFragment()
        scanIntent.putExtra("GHOST_REQUEST_FLAG", true)
        // Increments the shared counter so each launch, including a relaunch after a permission
        // grant, gets a new request code.
        val requestCode = ++RequestCounter.requestCount
        ghostFragment.launch(requestCode, scanIntent, options) { _, result ->
            val resultCode = result?.getIntExtra("SCAN_RESULT_CODE", 0)
            // Any other code, including a null result intent, is parsed as a scan, which yields an
            // empty string when no HmsScan extra is present.
            if (resultCode == 2) {
                requestReadMediaImagesPermission(activity) {
                    if (it) startScan(activity, onResult)
                }
            } else {
                onResult(parseScanResult(result))
            }
            // The fragment removes itself after each result; allowing state loss keeps the removal
            // from throwing once the activity has saved its state.
            fragmentManager.beginTransaction().remove(ghostFragment).commitAllowingStateLoss()
        }
        fragmentManager
            .beginTransaction()
            .add(ghostFragment, ScanFragment::class.java.simpleName)
            .commitAllowingStateLoss()
    }

    private fun parseScanResult(intent: Intent?): String {
        return intent?.getParcelableExtra<HmsScan>("SCAN_RESULT")?.showResult.orEmpty()
    }
}
