/*
 * Activity base whose inject() runs once: it fetches the inherited generatedComponent() and calls
 * localRepository() on it, ignoring the result.
 */
package com.lanvirix.android.hiddencamera.ui.referral;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_ReferralActivity extends BaseActivity {

    public boolean injected;

    public Hilt_ReferralActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // Both this cast and the ActivityCImpl cast below must hold for the component object,
            // or a ClassCastException is thrown.
            ReferralActivity_GeneratedInjector injector = (ReferralActivity_GeneratedInjector) generatedComponent();
            ((ActivityCImpl) injector).localRepository();
        }
    }
}
