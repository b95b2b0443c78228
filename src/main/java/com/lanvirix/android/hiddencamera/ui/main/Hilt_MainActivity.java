/*
 * Base for the main activity whose inject runs once, casting the generated component and calling
 * localRepository on it.
 */
package com.lanvirix.android.hiddencamera.ui.main;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_MainActivity extends BaseActivity {
  public boolean injected;

  public Hilt_MainActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void inject() {
    // The flag skips repeat calls, so later inject calls do nothing.
    if (!injected) {
      injected = true;
      MainActivity_GeneratedInjector injector = (MainActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
