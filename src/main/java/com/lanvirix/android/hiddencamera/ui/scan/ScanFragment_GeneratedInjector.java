/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.lanvirix.android.hiddencamera.ui.scan;

public interface ScanFragment_GeneratedInjector {
}
