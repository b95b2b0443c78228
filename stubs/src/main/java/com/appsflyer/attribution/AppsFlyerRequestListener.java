// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, purchase-connector, adrevenue):
// records the calls made to it in memory and sends nothing.
package com.appsflyer.attribution;

public interface AppsFlyerRequestListener {
    void onSuccess();

    void onError(int code, String message);
}
