/*
 * Empty interface; the paywall activity base casts its component to it.
 */
package com.lanvirix.android.hiddencamera.ui.paywall;

public interface PaywallActivity_GeneratedInjector {
}
