/*
 * Empty interface; inject() in Hilt_ScanNetworkActivity casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.scan;

public interface ScanNetworkActivity_GeneratedInjector {
}
