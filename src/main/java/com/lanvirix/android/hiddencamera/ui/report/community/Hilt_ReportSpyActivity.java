/*
 * Fills the dependency field of ReportSpyActivity from the activity component at most once per
 * instance, and hands the content layout id to BaseActivity.
 */
package com.lanvirix.android.hiddencamera.ui.report.community;

import reportinjection.ReportSpyGeneratedComponent;

import di.ActivityComponent;

import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

public abstract class Hilt_ReportSpyActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void inject() {
        if (!injected) {
            // The flag is set before the lookup, so if a cast or provideDependency throws, later
            // calls will not retry.
            injected = true;
            ReportSpyGeneratedComponent component =
                    (ReportSpyGeneratedComponent) generatedComponent();
            ((ReportSpyActivity) this).dependency =
                    ((ActivityComponent) component).provideDependency();
        }
    }

    /**
     * Activity constructor to set the content layout id
     *
     * @param contentLayoutId id for layout file
     */
    public Hilt_ReportSpyActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
