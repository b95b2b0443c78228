/*
 * Empty interface; inject() in Hilt_HowItWorkBottomSheetDialog casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth;

public interface HowItWorkBottomSheetDialog_GeneratedInjector {
}
