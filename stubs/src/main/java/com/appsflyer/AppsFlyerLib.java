// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, purchase-connector, adrevenue):
// takes the calls made to it and sends nothing.
package com.appsflyer;

import android.content.Context;

import com.appsflyer.attribution.AppsFlyerRequestListener;

import java.util.Map;

public final class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private AppsFlyerLib() {
    }

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener conversionListener, Context context) {
        return this;
    }

    public void start(Context context) {
    }

    /** With nothing sent, the listener hears nothing back. */
    public void start(Context context, String devKey, AppsFlyerRequestListener listener) {
    }

    public void setDebugLog(boolean debugLog) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
