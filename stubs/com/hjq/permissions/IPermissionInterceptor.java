// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: only the members this project calls
// (none: the project's PermissionInterceptor is handed to XXPermissions.interceptor as is).
package com.hjq.permissions;

public interface IPermissionInterceptor {
}
