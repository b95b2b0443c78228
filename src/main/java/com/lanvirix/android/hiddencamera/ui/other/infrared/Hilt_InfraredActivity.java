/*
 * Abstract BaseActivity subclass that gives its parent the activity_infrared layout, registers an
 * InfraredModule built from this activity, and has the generated injector fill the activity's
 * dependencies only once.
 */
package com.lanvirix.android.hiddencamera.ui.other.infrared;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import infrared.Hilt_InfraredActivity_GeneratedInjector;
import infrared.InfraredModule;

public abstract class Hilt_InfraredActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_InfraredActivity() {
    super(R.layout.activity_infrared);
    // The module gets this activity cast to InfraredActivity, so the instance must be that
    // subclass.
    addOnContextAvailableListener(new InfraredModule((InfraredActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    // The flag is set first, so if the component call throws, injection is not tried again.
    if (!injected) {
      injected = true;
      ((Hilt_InfraredActivity_GeneratedInjector) generatedComponent()).injectInfraredActivity((InfraredActivity) this);
    }
  }
}
