/*
 * Empty interface with no methods, so implementing it requires nothing.
 */
package com.lanvirix.android.hiddencamera.ui.scan.magnetic;

public interface MagneticFragment_GeneratedInjector {
}
