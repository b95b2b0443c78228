/*
 * Base for the web screen that forwards a layout id to BaseActivity and guards a one-time
 * injection.
 */
package com.lanvirix.android.hiddencamera.ui.web;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_WebActivity extends BaseActivity {
   public boolean injected = false;

   public Hilt_WebActivity(int layoutId) {
      super(layoutId);
   }

   public final void inject() {
      // The flag goes true before the component lookup, so repeat calls skip it.
      if (!this.injected) {
         this.injected = true;
         WebActivity_GeneratedInjector injector = (WebActivity_GeneratedInjector)this.generatedComponent();
         ((ActivityCImpl)injector).localRepository();
      }

   }
}
