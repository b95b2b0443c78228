/*
 * Base for the history screen: it forwards the layout id to BaseActivity, and its one-time inject
 * casts the component to ActivityCImpl and calls localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.history;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_HistoryActivity extends BaseActivity {
  public boolean injected;

  public Hilt_HistoryActivity(int emptyBindingLayout) {
    super(emptyBindingLayout);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // Both casts throw ClassCastException unless the component implements this interface and is
      // an ActivityCImpl.
      HistoryActivity_GeneratedInjector injector = (HistoryActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
