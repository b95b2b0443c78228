/*
 * Empty interface; the demo activity base casts its component to it.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding.demo;

public interface DemoActivity_GeneratedInjector {
}
