// Stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook app is reached;
// a login ends in the callback's onCancel unless a test has handed a result first
// (LoginManager.setNextResult).
package com.facebook;

import com.facebook.login.LoginResult;

/** Holds the callback that hears how a login started with this manager ends. */
public final class CallbackManager {
    private FacebookCallback<LoginResult> callback;

    private CallbackManager() {
    }

    public static final class Factory {
        private Factory() {
        }

        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    /**
     * Stub-only: LoginManager reads this instead of onActivityResult.
     */
    public void setCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    public FacebookCallback<LoginResult> getCallback() {
        return callback;
    }
}
