// Stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook app is reached;
// a login ends in the callback's onCancel unless a test has handed a result first
// (LoginManager.setNextResult).
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.Collection;

public final class LoginManager {
    private static LoginManager instance;
    private static LoginResult nextResult;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /** Test hook: the next login ends in onSuccess with result. */
    public static synchronized void setNextResult(LoginResult result) {
        nextResult = result;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setCallback(callback);
    }

    public void logInWithReadPermissions(Activity activity, final CallbackManager callbackManager,
            Collection<String> permissions) {
        final LoginResult result;
        synchronized (LoginManager.class) {
            result = nextResult;
            nextResult = null;
        }
        // The real manager opens a login screen and reports through
        // CallbackManager.onActivityResult; this stub posts the outcome to the main thread
        // instead.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> callback = callbackManager.getCallback();
                if (callback == null) {
                    return;
                }
                if (!FacebookSdk.isInitialized()) {
                    callback.onError(new FacebookException("The SDK has not been initialized."));
                } else if (result == null) {
                    callback.onCancel();
                } else {
                    callback.onSuccess(result);
                }
            }
        });
    }
}
