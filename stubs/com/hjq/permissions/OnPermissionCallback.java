// Stand-in for XXPermissions (com.hjq.permissions), not served by the registry: only the members this project calls.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    void onGranted(List<String> permissions, boolean allGranted);
}
