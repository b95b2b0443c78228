/*
 * Interface with an empty body, contributing no members to implementers.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding;

public interface OnboardingFragment_GeneratedInjector {
}
