/*
 * Fills the dependency field of BluetoothResultScanActivity from the activity component at most
 * once per instance, and passes the content layout id up to BaseActivity.
 */
package com.lanvirix.android.hiddencamera.ui.bluetooth.result;

import di.ActivityComponent;

import com.lanvirix.android.hiddencamera.ui.base.BaseActivity;

import bluetoothinjection.BluetoothResultScanGeneratedComponent;

public abstract class Hilt_BluetoothResultScanActivity extends BaseActivity {
    public boolean injected;

    @Override
    public final void inject() {
        // The flag makes repeat calls do nothing, so the dependency is assigned only on the first
        // call.
        if (!injected) {
            injected = true;
            BluetoothResultScanGeneratedComponent component =
                    (BluetoothResultScanGeneratedComponent) generatedComponent();
            ((BluetoothResultScanActivity) this).dependency =
                    ((ActivityComponent) component).provideDependency();
        }
    }

    /**
     * Activity constructor to set the content layout id
     *
     * @param contentLayoutId id for layout file
     */
    public Hilt_BluetoothResultScanActivity(int contentLayoutId) {
        super(contentLayoutId);
    }
}
