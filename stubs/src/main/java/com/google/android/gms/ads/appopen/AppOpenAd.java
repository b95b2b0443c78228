// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads): no ad is ever
// served; every load fails at once with "no fill", so the app's fallbacks run.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

/** Never built: every load fails. */
public final class AppOpenAd {
    private AppOpenAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            final AppOpenAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {
        }

        public void onAdFailedToLoad(LoadAdError error) {
        }
    }
}
