/*
 * Activity base that forwards its layout id to BaseActivity and injects once. A repeated inject
 * call does nothing; the first call casts the component to ActivityCImpl and calls
 * localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.paywall;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_PaywallActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_PaywallActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      PaywallActivity_GeneratedInjector injector = (PaywallActivity_GeneratedInjector) generatedComponent();
      PaywallActivity uiActivity = (PaywallActivity) this;
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
