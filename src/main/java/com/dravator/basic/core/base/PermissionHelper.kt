/*
 * Permission request helpers. The context-based ones ask through XXPermissions with a
 * PermissionInterceptor and pass the library's all-granted flag to a Boolean callback. The
 * fragment extension uses the fragment's own pmsLauncher instead and reports a per-permission
 * result map.
 */
package com.dravator.basic.core.base

import android.Manifest
import android.content.Context
import android.os.Build
import com.dravator.basic.common.utils.PermissionInterceptor
import com.hjq.permissions.XXPermissions

/**
 * 请求录音权限
 * @param context 上下文
 * @param onGranted 权限授予回调
 */
fun requestAudioPermission(context: Context, onGranted: (Boolean) -> Unit) {
    // On API 31 (S) and above, BLUETOOTH_CONNECT is also requested, since it is a runtime
    // permission introduced at that level. Older versions request only the microphone.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(Manifest.permission.RECORD_AUDIO)
    }
    XXPermissions.with(context)
        .permission(permissions)
        .interceptor(PermissionInterceptor())
        .request { _, all -> onGranted(all) }
}

/**
 * 请求相机权限
 * @param context 上下文
 * @param onGranted 权限授予回调
 */
fun requestCameraPermission(context: Context, onGranted: (Boolean) -> Unit) {
    XXPermissions.with(context)
        .permission(Manifest.permission.CAMERA)
        .interceptor(PermissionInterceptor())
        .request { _, all -> onGranted(all) }
}

/**
 * 请求相机和录音权限
 * @param context 上下文
 * @param onGranted 权限授予回调
 */
fun requestCameraAudioPermission(context: Context, onGranted: (Boolean) -> Unit) {
    // This uses the same version split as requestAudioPermission, with CAMERA added to both
    // branches.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
    }
    XXPermissions.with(context)
        .permission(permissions)
        .interceptor(PermissionInterceptor())
        .request { _, all -> onGranted(all) }
}

/**
 * 请求读取媒体图片权限
 * @param context 上下文
 * @param onGranted 权限授予回调
 */
fun requestReadMediaImagesPermission(context: Context, onGranted: (Boolean) -> Unit) {
    XXPermissions.with(context)
        .permission(Manifest.permission.READ_MEDIA_IMAGES)
        .interceptor(PermissionInterceptor())
        .request { _, all -> onGranted(all) }
}


/**
 * 请求定位权限
 * @param onGranted 权限授予回调
 */
fun LazyLoadFragment.requestLocationPermission(onGranted: (Map<String, Boolean>) -> Unit) {
    // This replaces any pending permission callback on the fragment, so only the latest request's
    // callback receives the map.
    pmsCallBack = {
        onGranted.invoke(it)
    }
    // Fine and coarse location are requested together, and the map holds one entry per permission.
    // For example, fine is false and coarse is true if only approximate location is granted.
    pmsLauncher.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))
}
