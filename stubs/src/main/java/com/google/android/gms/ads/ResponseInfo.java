// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever
// served; every load fails at once with "no fill", so the app's fallbacks run.
package com.google.android.gms.ads;

public final class ResponseInfo {
    private final String mediationAdapterClassName;

    private ResponseInfo(String mediationAdapterClassName) {
        this.mediationAdapterClassName = mediationAdapterClassName;
    }

    public String getMediationAdapterClassName() {
        return mediationAdapterClassName;
    }
}
