// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, purchase-connector, adrevenue):
// records the calls made to it in memory and sends nothing.
package com.appsflyer;

public interface AppsFlyerConversionListener {
}
