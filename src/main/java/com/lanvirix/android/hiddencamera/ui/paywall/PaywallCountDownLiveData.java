package com.lanvirix.android.hiddencamera.ui.paywall;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the countdown offer is running; one shared instance that the paywall badges observe.
 */
public class PaywallCountDownLiveData extends MutableLiveData<Boolean> {

    public static PaywallCountDownLiveData instance = new PaywallCountDownLiveData();

    public static PaywallCountDownLiveData getInstance() {
        if (instance == null) {
            instance = new PaywallCountDownLiveData();
        }
        return instance;
    }

    public boolean isChanged() {
        // A null value, before anything is set, reads as not running.
        return Boolean.TRUE.equals(getValue());
    }

    public boolean getChanged() {
        return isChanged();
    }

    public void setChanged(boolean changed) {
        // setValue must run on the main thread; background callers need postValue.
        setValue(changed);
    }
}
