/*
 * Empty interface; the onboarding activity base casts its component to it.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding;

public interface OnboardingActivity_GeneratedInjector {
}
