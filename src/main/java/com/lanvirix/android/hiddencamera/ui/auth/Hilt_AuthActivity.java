package com.lanvirix.android.hiddencamera.ui.auth;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

/**
 * Hilt base class for {@link AuthActivity} that performs its member injection.
 */
public abstract class Hilt_AuthActivity extends BaseActivity {
  public boolean injected;

  public Hilt_AuthActivity(int layoutId) {
    super(layoutId);
  }

  @Override
  public final void inject() {
    // The flag makes injection run only once, even if inject is called again.
    if (!injected) {
      injected = true;
      AuthActivity_GeneratedInjector injector = ((AuthActivity_GeneratedInjector) generatedComponent());
      ((ActivityCImpl) injector).localRepository();
    }
  }
}
