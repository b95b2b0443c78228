/*
 * Empty interface; inject() in Hilt_SplashActivity casts the component to it.
 */
package com.lanvirix.android.hiddencamera.ui.splash;

public interface SplashActivity_GeneratedInjector {
}
