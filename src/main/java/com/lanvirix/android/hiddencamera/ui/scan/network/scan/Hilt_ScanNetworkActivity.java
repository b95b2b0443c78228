/*
 * Base for the network scan screen that forwards its layout id to BaseActivity and injects exactly
 * once.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.scan;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_ScanNetworkActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_ScanNetworkActivity(int layoutId) {
      super(layoutId);
   }

   public final void inject() {
      // The flag is set before the component is fetched, so later calls return at once.
      if (!this.injected) {
         this.injected = true;
         ScanNetworkActivity_GeneratedInjector injector = (ScanNetworkActivity_GeneratedInjector)this.generatedComponent();
         ((ActivityCImpl)injector).localRepository();
      }

   }
}
