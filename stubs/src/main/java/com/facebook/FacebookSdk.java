// Stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook app is reached;
// a login ends in the callback's onCancel unless a test has handed a result first
// (LoginManager.setNextResult).
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private static Context applicationContext;

    private FacebookSdk() {
    }

    public static synchronized void sdkInitialize(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized boolean isInitialized() {
        return applicationContext != null;
    }
}
