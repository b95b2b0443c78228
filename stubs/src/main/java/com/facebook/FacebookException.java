// Stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook app is reached;
// a login ends in the callback's onCancel unless a test has handed a result first
// (LoginManager.setNextResult).
package com.facebook;

public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
