/*
 * Empty interface; inject() in Hilt_LocationPermissionDialogFragment casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network;

public interface LocationPermissionDialogFragment_GeneratedInjector {
}
