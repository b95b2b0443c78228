/*
 * Base for the guide detail screen: it passes a layout id to BaseActivity, and inject casts the
 * component to ActivityCImpl and calls localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.guide;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_GuideDetailActivity extends BaseActivity {
  public boolean injected;

  public Hilt_GuideDetailActivity(int emptyBindingLayout) {
    super(emptyBindingLayout);
  }

  @Override
  public final void inject() {
    // Setting the flag first means any later call, even one from a subclass, returns at once.
    if (!injected) {
      injected = true;
      GuideDetailActivity_GeneratedInjector injector = (GuideDetailActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
