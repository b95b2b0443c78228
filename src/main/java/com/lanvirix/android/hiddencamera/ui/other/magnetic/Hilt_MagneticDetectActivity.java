/*
 * Abstract BaseActivity subclass that gives its parent the activity_magnetic_detect layout and
 * registers a MagneticDetectModule for context availability. inject() casts the generated
 * component to MagneticDetectComponent and injects the activity on its first call only.
 */
package com.lanvirix.android.hiddencamera.ui.other.magnetic;

import magnetic.MagneticDetectComponent;
import magnetic.MagneticDetectModule;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_MagneticDetectActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_MagneticDetectActivity() {
    super(R.layout.activity_magnetic_detect);
    // Registering here in the constructor puts the listener in place before the context becomes
    // available.
    addOnContextAvailableListener(new MagneticDetectModule((MagneticDetectActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    // After the first call the flag stays true, so a repeated call returns without injecting
    // again.
    if (!injected) {
      injected = true;
      ((MagneticDetectComponent) generatedComponent()).injectMagneticDetectActivity((MagneticDetectActivity) this);
    }
  }
}
