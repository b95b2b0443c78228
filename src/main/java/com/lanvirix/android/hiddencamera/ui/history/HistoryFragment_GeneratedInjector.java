/*
 * Empty interface with no members, so it asks nothing of any type that implements it.
 */
package com.lanvirix.android.hiddencamera.ui.history;

public interface HistoryFragment_GeneratedInjector {
}
