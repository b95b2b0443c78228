/*
 * Base for the infrared detect screen: it forwards the layout id, and its one-time inject casts
 * the component and this activity, then calls localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.infrared;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_InfraredDetectActivity extends BaseActivity {
  public boolean injected;

  public Hilt_InfraredDetectActivity(int emptyBindingLayout) {
    super(emptyBindingLayout);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      InfraredDetectActivity_GeneratedInjector injector = (InfraredDetectActivity_GeneratedInjector) generatedComponent();
      // This cast throws ClassCastException unless the instance is an InfraredDetectActivity.
      InfraredDetectActivity activity = (InfraredDetectActivity) this;
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
