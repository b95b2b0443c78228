/*
 * Empty interface that the premium dialog base casts its component to.
 */
package com.lanvirix.android.hiddencamera.ui.paywall;

public interface PremiumDialogFragment_GeneratedInjector {
}
