/*
 * Abstract BaseActivity subclass that gives its parent the activity_more layout, registers a
 * MoreActivityModule built from this activity, and hands the activity to the generated component
 * once for injection.
 */
package com.lanvirix.android.hiddencamera.ui.more;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import more.MoreActivityComponent;
import more.MoreActivityModule;

public abstract class Hilt_MoreActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MoreActivity() {
    super(R.layout.activity_more);
    // The cast assumes the runtime instance is a MoreActivity, so any other subclass fails here
    // with ClassCastException.
    addOnContextAvailableListener(new MoreActivityModule((MoreActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    if (!injected) {
      injected = true;
      ((MoreActivityComponent) generatedComponent()).injectMoreActivity((MoreActivity) this);
    }
  }
}
