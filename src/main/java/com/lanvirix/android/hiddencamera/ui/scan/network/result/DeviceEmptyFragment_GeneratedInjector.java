/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.result;

public interface DeviceEmptyFragment_GeneratedInjector {
}
