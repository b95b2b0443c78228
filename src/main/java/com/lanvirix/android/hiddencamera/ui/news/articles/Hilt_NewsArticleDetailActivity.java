/*
 * Base for the article detail activity whose inject runs once per instance, casting the generated
 * component and calling localRepository.
 */
package com.lanvirix.android.hiddencamera.ui.news.articles;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_NewsArticleDetailActivity extends BaseActivity {
  public boolean injected;

  public Hilt_NewsArticleDetailActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      // The component must implement both this injector type and ActivityCImpl, or the casts
      // throw.
      NewsArticleDetailActivity_GeneratedInjector injector = (NewsArticleDetailActivity_GeneratedInjector) generatedComponent();
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
