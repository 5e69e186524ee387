// Stand-in for com.gun0912.tedpermission.PermissionListener (TedPermission), which no reachable
// registry serves; written from the app's calls only.
package com.gun0912.tedpermission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
