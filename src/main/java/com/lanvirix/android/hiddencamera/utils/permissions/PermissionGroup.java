/*
 * Fixed sets of Android permission names handed to Permission. INSTANCE holds only the camera
 * permission, while LOCATION, STORAGE and BLUETOOTH each group related permissions.
 */
package com.lanvirix.android.hiddencamera.utils.permissions;

public final class PermissionGroup extends Permission {
    public static final PermissionGroup INSTANCE = new PermissionGroup(
        new String[]{"android.permission.CAMERA"}
    );

    public static final PermissionGroup LOCATION = new PermissionGroup(
        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
    );

    public static final PermissionGroup STORAGE = new PermissionGroup(
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}
    );

    /**
     * Puts the newer runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions and the legacy
     * BLUETOOTH one in one array.
     */
    public static final PermissionGroup BLUETOOTH = new PermissionGroup(
        new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH"}
    );

    public PermissionGroup(String[] permissions) {
        super(permissions);
    }
}
