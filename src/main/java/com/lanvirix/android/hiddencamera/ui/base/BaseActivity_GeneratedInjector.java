package com.lanvirix.android.hiddencamera.ui.base;

/**
 * Marker type for the base activity's generated injector.
 */
public interface BaseActivity_GeneratedInjector {
}
