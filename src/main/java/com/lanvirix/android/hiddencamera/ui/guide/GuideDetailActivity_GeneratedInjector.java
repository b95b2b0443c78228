/*
 * Empty interface with no members, used only as the type that the guide detail activity's
 * component is cast to.
 */
package com.lanvirix.android.hiddencamera.ui.guide;

public interface GuideDetailActivity_GeneratedInjector {
}
