/*
 * Permission request helpers. The fragment extension stores its callback in pmsCallBack and
 * launches pmsLauncher with both location permissions, so it receives a map of grants per
 * permission. The Context helpers build a permission list and attach a PermissionInterceptor. They
 * pass granted only the combined all boolean from the final lambda and ignore its list argument.
 */
package com.dravator.basic.core.base

import android.Manifest
import android.content.Context
import android.os.Build
import com.dravator.basic.common.utils.PermissionInterceptor
import mi.q0_2

fun LazyLoadFragment.requestLocationPermission(
    granted: (Map<String, Boolean>) -> Unit
) {
    // Overwrites any callback still pending on this fragment.
    pmsCallBack = { granted(it) }
    pmsLauncher.launch(
        arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    )
}
fun requestAudioPermission(
    context: Context,
    granted: (Boolean) -> Unit
) {
    // From Android 12 (VERSION_CODES.S), BLUETOOTH_CONNECT is a runtime permission, so it is
    // requested alongside the microphone. Older versions ask for RECORD_AUDIO alone.
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT,
        )
    } else {
        arrayOf(
            Manifest.permission.RECORD_AUDIO,
        )
    }
    q0_2.n(context)
        .k(permissions)
        .c(PermissionInterceptor()).l { permissions, all ->
            granted(all)
        }
}
fun requestCameraAndAudioPermission(
    context: Context,
    granted: (Boolean) -> Unit
) {
    val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.BLUETOOTH_CONNECT,
        )
    } else {
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
        )
    }
    q0_2.n(context)
        .k(permissions)
        .c(PermissionInterceptor()).l { permissions, all ->
            granted(all)
        }
}
fun requestCameraPermission(
    context: Context,
    granted: (Boolean) -> Unit
) {
    q0_2.n(context)
        .h(Manifest.permission.CAMERA)
        .c(PermissionInterceptor()).l { permissions, all ->
            granted(all)
        }
}
fun requestImagesPermission(
    context: Context,
    granted: (Boolean) -> Unit
){
    q0_2.n(context)
        .h(Manifest.permission.READ_MEDIA_IMAGES)
        .c(PermissionInterceptor()).l { permissions, all ->
            granted(all)
        }
}
