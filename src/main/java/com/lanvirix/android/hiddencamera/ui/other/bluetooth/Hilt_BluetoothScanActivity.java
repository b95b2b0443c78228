/*
 * Abstract BaseActivity subclass that gives its parent the activity_bluetooth_scan layout and
 * registers a BluetoothScanModule for context availability. inject() casts the generated component
 * to BluetoothScanComponent and injects the activity once.
 */
package com.lanvirix.android.hiddencamera.ui.other.bluetooth;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import bluetooth.BluetoothScanComponent;
import bluetooth.BluetoothScanModule;

public abstract class Hilt_BluetoothScanActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_BluetoothScanActivity() {
    // The layout id goes to BaseActivity, so subclasses inherit this screen's layout without
    // naming it.
    super(R.layout.activity_bluetooth_scan);
    addOnContextAvailableListener(new BluetoothScanModule((BluetoothScanActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    // After the first call the flag stays true, so every later call returns without touching the
    // component.
    if (!injected) {
      injected = true;
      ((BluetoothScanComponent) generatedComponent()).injectBluetoothScanActivity((BluetoothScanActivity) this);
    }
  }
}
