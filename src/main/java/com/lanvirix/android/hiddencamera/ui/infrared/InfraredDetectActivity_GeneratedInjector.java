/*
 * Empty interface with no members, used only as the type that the infrared detect activity's
 * component is cast to.
 */
package com.lanvirix.android.hiddencamera.ui.infrared;

public interface InfraredDetectActivity_GeneratedInjector {
}
