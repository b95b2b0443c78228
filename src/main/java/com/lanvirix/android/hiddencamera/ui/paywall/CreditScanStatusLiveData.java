package com.lanvirix.android.hiddencamera.ui.paywall;

import androidx.lifecycle.MutableLiveData;

/**
 * The scan credits the user holds (from referral rewards); one shared instance.
 */
public class CreditScanStatusLiveData extends MutableLiveData<Integer> {

    public static CreditScanStatusLiveData instance = new CreditScanStatusLiveData();

    public static CreditScanStatusLiveData getInstance() {
        // Makes a new instance only if the public field was set to null.
        if (instance == null) {
            instance = new CreditScanStatusLiveData();
        }
        return instance;
    }

    /**
     * Returns the same shared instance as getInstance.
     */
    public static CreditScanStatusLiveData get() {
        return getInstance();
    }

    /**
     * The credits held, 0 while unset.
     */
    public int getCreditScan() {
        Integer value = getValue();
        return value == null ? 0 : value;
    }
}
