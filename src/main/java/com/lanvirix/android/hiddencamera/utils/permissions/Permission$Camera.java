package com.lanvirix.android.hiddencamera.utils.permissions;

/**
 * Each constant bundles related permission strings that are requested as one group.
 */
public final class Permission$Camera extends Permission {
    public static final Permission$Camera INSTANCE = new Permission$Camera(
        new String[]{"android.permission.CAMERA"}
    );

    public static final Permission$Camera LOCATION = new Permission$Camera(
        new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
    );

    public static final Permission$Camera STORAGE = new Permission$Camera(
        new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}
    );

    /**
     * BLUETOOTH_SCAN and BLUETOOTH_CONNECT exist only on newer Android releases, while BLUETOOTH
     * covers older ones.
     */
    public static final Permission$Camera BLUETOOTH = new Permission$Camera(
        new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH"}
    );

    public Permission$Camera(String[] permissions) {
        super(permissions);
    }
}
