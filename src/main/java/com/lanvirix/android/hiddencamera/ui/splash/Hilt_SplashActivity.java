/*
 * Base for the splash screen that forwards a layout id to BaseActivity and guards a one-time
 * injection.
 */
package com.lanvirix.android.hiddencamera.ui.splash;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_SplashActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_SplashActivity(int layoutId) {
      super(layoutId);
   }

   public final void inject() {
      // The flag goes true before the component lookup, so repeat calls skip it.
      if (!this.injected) {
         this.injected = true;
         SplashActivity_GeneratedInjector injector = (SplashActivity_GeneratedInjector)this.generatedComponent();
         ((ActivityCImpl)injector).localRepository();
      }

   }
}
