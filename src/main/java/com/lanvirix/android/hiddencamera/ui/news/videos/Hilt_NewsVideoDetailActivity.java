/*
 * Activity base that forwards its layout id to BaseActivity and injects once. inject casts the
 * component to ActivityCImpl and calls localRepository on it; the cast fails if the component is
 * some other type.
 */
package com.lanvirix.android.hiddencamera.ui.news.videos;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_NewsVideoDetailActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_NewsVideoDetailActivity(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      NewsVideoDetailActivity_GeneratedInjector injector = (NewsVideoDetailActivity_GeneratedInjector) generatedComponent();
      NewsVideoDetailActivity uiActivity = (NewsVideoDetailActivity) this;
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
