package com.lanvirix.android.hiddencamera.utils.permissions

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * Asks for one group of runtime permissions from a fragment. Made with from() while the fragment
 * is created (it registers the request then); checkPermission answers true when every permission
 * of the group that the app declares for this Android version is granted.
 */
class PermissionManager private constructor(private val fragment: Fragment) {

    private var permission: Permission? = null
    private var callback: (Boolean) -> Unit = {}

    /**
     * registerForActivityResult must run before the fragment is started. This is why the manager
     * is built in from() while the fragment is created.
     */
    private val launcher =
        fragment.registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            callback(result.values.all { it })
        }

    companion object {
        fun from(fragment: Fragment) = PermissionManager(fragment)
    }

    fun request(permission: Permission): PermissionManager {
        this.permission = permission
        return this
    }

    fun checkPermission(callback: (Boolean) -> Unit) {
        // A later call replaces the callback; only the last one is answered.
        this.callback = callback
        val context = fragment.requireContext()
        // A permission the manifest limits to older releases (BLUETOOTH) is not asked for.
        val declared = context.packageManager
            .getPackageInfo(context.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        // Without a request() call, an empty array is launched and the answer is true.
        launcher.launch(permission?.permissions.orEmpty().filter { it in declared }.toTypedArray())
    }
}
