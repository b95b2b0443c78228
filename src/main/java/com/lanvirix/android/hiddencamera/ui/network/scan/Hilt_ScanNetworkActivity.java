/*
 * Abstract BaseActivity subclass that gives its parent the activity_scan_network layout, registers
 * a ScanNetworkModule built from this activity, and passes the activity to the generated injector
 * for injection.
 */
package com.lanvirix.android.hiddencamera.ui.network.scan;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import scan.Hilt_ScanNetworkActivity_GeneratedInjector;
import scan.ScanNetworkModule;

public abstract class Hilt_ScanNetworkActivity extends BaseActivity {
  /**
   * Starts false and only inject() sets it, so its first run goes on to the component call and any
   * later call skips it.
   */
  public boolean injected = false;

  public Hilt_ScanNetworkActivity() {
    super(R.layout.activity_scan_network);
    addOnContextAvailableListener(new ScanNetworkModule((ScanNetworkActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    // Setting the flag before the component call keeps a nested call from injecting twice.
    if (!injected) {
      injected = true;
      ((Hilt_ScanNetworkActivity_GeneratedInjector) generatedComponent()).injectScanNetworkActivity((ScanNetworkActivity) this);
    }
  }
}
