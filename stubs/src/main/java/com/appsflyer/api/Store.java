// Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, purchase-connector, adrevenue):
// takes the calls made to it and sends nothing.
package com.appsflyer.api;

public enum Store {
    GOOGLE
}
