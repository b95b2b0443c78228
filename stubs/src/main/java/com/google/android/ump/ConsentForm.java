// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform):
// consent is not required here and no consent form is available.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
