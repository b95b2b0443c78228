/*
 * Empty interface with no declared members of any kind.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding.demo;

public interface DemoFragment_GeneratedInjector {
}
