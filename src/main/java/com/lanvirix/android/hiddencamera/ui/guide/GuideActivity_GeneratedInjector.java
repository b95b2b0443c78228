/*
 * Empty interface with no members, used only as the type that the guide activity's component is
 * cast to.
 */
package com.lanvirix.android.hiddencamera.ui.guide;

public interface GuideActivity_GeneratedInjector {
}
