/*
 * Empty interface; inject() in Hilt_BluetoothResultScanActivity casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result;

public interface BluetoothResultScanActivity_GeneratedInjector {
}
