/*
 * Activity base whose inject() runs its body once: it takes the object from the inherited
 * generatedComponent() and calls localRepository() on it, ignoring the result.
 */
package com.lanvirix.android.hiddencamera.ui.profile;

import com.lanvirix.android.hiddencamera.ActivityCImpl;
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_ProfileActivity extends BaseActivity {

    public boolean injected;

    public Hilt_ProfileActivity(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final void inject() {
        if (!injected) {
            injected = true;
            // The component object must pass both this cast and the ActivityCImpl cast on the next
            // line, or a ClassCastException is thrown.
            ProfileActivity_GeneratedInjector injector = (ProfileActivity_GeneratedInjector) generatedComponent();
            ((ActivityCImpl) injector).localRepository();
        }
    }
}
