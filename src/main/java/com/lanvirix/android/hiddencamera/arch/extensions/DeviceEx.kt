package com.lanvirix.android.hiddencamera.arch.extensions

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

@SuppressLint("HardwareIds")
fun Context.getAndroidDeviceId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

@JvmName("getAndroidDeviceIdOf")
fun getAndroidDeviceId(context: Context): String = context.getAndroidDeviceId()

fun Context.getWidthScreen(): Int = resources.displayMetrics.widthPixels

@JvmName("getWidthScreenOf")
fun getWidthScreen(context: Context): Int = context.getWidthScreen()

fun Context.isPermissionGranted(permission: String): Boolean =
    ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

@JvmName("isPermissionGrantedOf")
fun isPermissionGranted(context: Context, permission: String): Boolean = context.isPermissionGranted(permission)

/**
 * Both fine and coarse location must be granted. A null context gives false.
 */
fun canAccessLocationPermission(context: Context?): Boolean =
    context != null && context.isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) &&
        context.isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)

fun Context.isLocationEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)
        ?.let { LocationManagerCompat.isLocationEnabled(it) } == true

/**
 * True while the active network goes over Wi-Fi.
 */
fun Context.isWifiConnecting(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
    // No active network, or no capabilities for it, reads as not on Wi-Fi.
    val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
}

/**
 * Asks the app-details settings screen to scroll to and highlight its permissions entry.
 */
fun highlightSettingsTo(intent: Intent, key: String = "permission_settings") {
    // The same key goes both as a plain extra and inside the nested args bundle.
    intent.putExtra(":settings:fragment_args_key", key)
    intent.putExtra(":settings:show_fragment_args", Bundle().apply { putString(":settings:fragment_args_key", key) })
}
