/*
 * Empty interface with no members, used only as the type that the history activity's component is
 * cast to.
 */
package com.lanvirix.android.hiddencamera.ui.history;

public interface HistoryActivity_GeneratedInjector {
}
