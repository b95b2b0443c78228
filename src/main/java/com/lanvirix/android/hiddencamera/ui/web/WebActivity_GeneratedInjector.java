/*
 * Empty interface; inject() in Hilt_WebActivity casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.web;

public interface WebActivity_GeneratedInjector {
}
