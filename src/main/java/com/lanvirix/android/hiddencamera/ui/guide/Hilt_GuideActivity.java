/*
 * Base activity that passes a layout id to BaseActivity and, on the first inject call only, casts
 * its component to ActivityCImpl and calls localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.guide;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_GuideActivity extends BaseActivity {
  public boolean injected;

  public Hilt_GuideActivity(int emptyBindingLayout) {
    super(emptyBindingLayout);
  }

  @Override
  public final void inject() {
    // The flag makes repeated inject calls do nothing, so the cast and the call run at most once
    // per instance.
    if (!injected) {
      injected = true;
      GuideActivity_GeneratedInjector injector = (GuideActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
