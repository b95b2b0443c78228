package com.lanvirix.android.hiddencamera.ui.paywall;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether the user is premium (purchase or referral trial); one shared instance that screens
 * observe to hide or show ads and premium badges.
 */
public class PaywallStatusLiveData extends MutableLiveData<Boolean> {

    public static PaywallStatusLiveData instance = new PaywallStatusLiveData();

    public static PaywallStatusLiveData getInstance() {
        // Rebuilt only if the public field was cleared; otherwise every caller shares one.
        if (instance == null) {
            instance = new PaywallStatusLiveData();
        }
        return instance;
    }
}
