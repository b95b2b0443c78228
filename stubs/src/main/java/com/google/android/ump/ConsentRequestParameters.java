// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform):
// consent is not required here and no consent form is available.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private ConsentRequestParameters() {
    }

    public static final class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            // The settings are ignored here, unlike UMP, whose builder keeps them.
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
