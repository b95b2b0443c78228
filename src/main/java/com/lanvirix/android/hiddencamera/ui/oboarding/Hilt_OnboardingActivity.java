/*
 * Activity base that hands its layout id to BaseActivity and performs injection at most once. The
 * injected flag guards inject, which casts the component to ActivityCImpl and calls
 * localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_OnboardingActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_OnboardingActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      OnboardingActivity_GeneratedInjector injector = (OnboardingActivity_GeneratedInjector) generatedComponent();
      OnboardingActivity uiActivity = (OnboardingActivity) this;
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
