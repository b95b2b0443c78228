// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever
// served; every load fails at once with "no fill", so the app's fallbacks run.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {

    private LoadAdError() {
    }

    /** The error every load of this stand-in ends with. */
    public static LoadAdError noFill() {
        // Carries no code, while the real no-fill error reports AdRequest.ERROR_CODE_NO_FILL.
        return new LoadAdError();
    }
}
