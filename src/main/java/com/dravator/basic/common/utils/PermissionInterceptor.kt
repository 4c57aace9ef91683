package com.dravator.basic.common.utils

import com.hjq.permissions.IPermissionInterceptor

/** The interceptor handed to every XXPermissions request of PermissionHelper. */
class PermissionInterceptor : IPermissionInterceptor
