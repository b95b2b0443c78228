/*
 * Activity base passing its layout id to BaseActivity. inject runs once, guarded by the injected
 * flag: it casts the component to ActivityCImpl and calls localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding.demo;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_DemoActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_DemoActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      DemoActivity_GeneratedInjector injector = (DemoActivity_GeneratedInjector) generatedComponent();
      DemoActivity uiActivity = (DemoActivity) this;
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
