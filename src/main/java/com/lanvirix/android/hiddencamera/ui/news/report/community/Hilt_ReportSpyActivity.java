/*
 * Base for the spy report activity whose inject runs once per instance, casting the generated
 * component and calling localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_ReportSpyActivity extends BaseActivity {
  public boolean injected;

  public Hilt_ReportSpyActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component must implement both this injector type and ActivityCImpl, or the casts
      // throw.
      ReportSpyActivity_GeneratedInjector injector = (ReportSpyActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
