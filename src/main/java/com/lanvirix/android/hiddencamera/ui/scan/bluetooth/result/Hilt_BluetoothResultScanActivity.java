/*
 * Base for the Bluetooth result screen that passes its layout id to BaseActivity and runs a
 * one-time injection step.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth.result;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_BluetoothResultScanActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_BluetoothResultScanActivity(int layoutId) {
      super(layoutId);
   }

   public final void inject() {
      // The flag is set before the component lookup, so any repeat call does nothing.
      if (!this.injected) {
         this.injected = true;
         BluetoothResultScanActivity_GeneratedInjector injector = (BluetoothResultScanActivity_GeneratedInjector)this.generatedComponent();
         ((ActivityCImpl)injector).localRepository();
      }

   }
}
