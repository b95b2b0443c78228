/*
 * Abstract BaseActivity subclass that gives its parent the activity_manage_subscription layout and
 * registers a ManageSubscriptionModule for context availability. inject() casts the generated
 * component to its injector type and passes the activity to it only on the first call.
 */
package com.lanvirix.android.hiddencamera.ui.more.manage;

import com.lanvirix.android.hiddencamera.R;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import manage.Hilt_ManageSubscriptionActivity_GeneratedInjector;
import manage.ManageSubscriptionModule;

public abstract class Hilt_ManageSubscriptionActivity extends BaseActivity {
  public boolean injected = false;

  public Hilt_ManageSubscriptionActivity() {
    super(R.layout.activity_manage_subscription);
    // Registering in the constructor puts the listener in place before the activity's context
    // becomes available.
    addOnContextAvailableListener(new ManageSubscriptionModule((ManageSubscriptionActivity) this));
  }

  // Injects dependencies at most once.
  @Override
  public final void inject() {
    // The flag is set before the component call, so a call made during injection returns at once,
    // and a failed injection is not retried.
    if (!injected) {
      injected = true;
      ((Hilt_ManageSubscriptionActivity_GeneratedInjector) generatedComponent()).injectManageSubscriptionActivity((ManageSubscriptionActivity) this);
    }
  }
}
