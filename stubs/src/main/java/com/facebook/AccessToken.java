// Stand-in for Facebook Login (com.facebook.android:facebook-login): no Facebook app is reached;
// a login ends in the callback's onCancel unless a test has handed a result first
// (LoginManager.setNextResult).
package com.facebook;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
