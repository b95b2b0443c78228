// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever
// served; every load fails at once with "no fill", so the app's fallbacks run.
package com.google.android.gms.ads.nativead;

public final class NativeAdOptions {
    public static final int ADCHOICES_TOP_RIGHT = 1;

    private NativeAdOptions() {
    }

    public static final class Builder {
        public Builder setAdChoicesPlacement(int placement) {
            return this;
        }

        public NativeAdOptions build() {
            return new NativeAdOptions();
        }
    }
}
