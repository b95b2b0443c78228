package com.lanvirix.android.hiddencamera.arch.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lanvirix.android.hiddencamera.R

/**
 * Starts [cls] with the extras the builder puts into a Bundle.
 */
fun Activity.openActivity(cls: Class<*>, builder: Bundle.() -> Unit = {}) {
    // The builder fills an empty Bundle; with the default builder the intent gets no extras.
    startActivity(Intent(this, cls).putExtras(Bundle().apply(builder)))
}

/**
 * The extension and this function compile to the same JVM signature, so this one needs its own
 * name.
 */
@JvmName("openActivityOf")
fun openActivity(activity: Activity, cls: Class<*>, builder: Bundle.() -> Unit = {}) =
    activity.openActivity(cls, builder)

inline fun <reified T : Activity> Activity.openActivity(
    launcher: ActivityResultLauncher<Intent>,
    builder: Bundle.() -> Unit = {}
) {
    launcher.launch(Intent(this, T::class.java).putExtras(Bundle().apply(builder)))
}

fun ActivityResultLauncher<Intent>.openActivity(activity: Activity?, cls: Class<*>, builder: (Bundle) -> Any = {}) {
    // Without an activity nothing launches. The builder's return value is ignored.
    activity ?: return
    launch(Intent(activity, cls).putExtras(Bundle().also { builder(it) }))
}

@JvmName("openActivityForResult")
fun openActivity(launcher: ActivityResultLauncher<Intent>, activity: Activity?, cls: Class<*>, builder: (Bundle) -> Any = {}) =
    launcher.openActivity(activity, cls, builder)

/**
 * Opens [cls] through the launcher from [activity] with the screen sliding up from the bottom.
 */
fun ActivityResultLauncher<Intent>.openActivityFromBottom(activity: Activity, cls: Class<*>, builder: (Bundle) -> Any = {}) {
    this.openActivity(activity, cls, builder)
    // overridePendingTransition acts on the transition just started, so it must follow the launch.
    activity.animationOpenBottomToTop()
}

/**
 * Adds [fragment] into the container; a shared-element step goes on the back stack so back
 * returns to the screen before it.
 */
fun FragmentActivity.addFragment(
    @IdRes id: Int,
    fragment: Fragment,
    isSharedElement: Boolean = false,
    tx: FragmentTransaction.() -> Unit = {}
) {
    // tx runs before add, so animations it sets apply to this add.
    supportFragmentManager.beginTransaction().apply {
        tx()
        // The class name is the tag. Without the shared-element flag the add is not on the back
        // stack, so back does not undo it.
        add(id, fragment, fragment::class.java.name)
        if (isSharedElement) addToBackStack(fragment::class.java.name)
    }.commit()
}

@JvmName("addFragmentOf")
fun addFragment(activity: FragmentActivity, @IdRes id: Int, fragment: Fragment) = activity.addFragment(id, fragment)

fun Activity.setResultOk(builder: Intent.() -> Unit = {}) = setResult(Activity.RESULT_OK, Intent().apply(builder))

@JvmName("setResultOkOf")
fun setResultOk(activity: Activity) = activity.setResultOk()

fun Activity.setResultCanceled(builder: Intent.() -> Unit = {}) = setResult(Activity.RESULT_CANCELED, Intent().apply(builder))

@Suppress("DEPRECATION")
fun Activity.animationCloseRightToLeft() = overridePendingTransition(R.anim.nothing, R.anim.slide_out_right)

@Suppress("DEPRECATION")
fun Activity.animationCloseTopToBottom() = overridePendingTransition(R.anim.nothing, R.anim.slide_out_bottom)

@Suppress("DEPRECATION")
fun Activity.animationOpenBottomToTop() = overridePendingTransition(R.anim.slide_in_bottom, R.anim.nothing)

@JvmName("animationCloseTopToBottomOf")
fun animationCloseTopToBottom(activity: Activity) = activity.animationCloseTopToBottom()

@JvmName("animationOpenBottomToTopOf")
fun animationOpenBottomToTop(activity: Activity) = activity.animationOpenBottomToTop()

/**
 * Shows the dialog unless one with the same tag is already added.
 */
fun DialogFragment.showDialog(fm: FragmentManager) {
    val tag = this::class.java.name
    // show() commits a transaction, which throws once state is saved. A dialog of the same class
    // already added is not shown twice.
    if (isAdded || fm.findFragmentByTag(tag) != null || fm.isStateSaved) return
    show(fm, tag)
}

@JvmName("showDialogOf")
fun showDialog(dialog: DialogFragment, fm: FragmentManager) = dialog.showDialog(fm)

fun Activity.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.hideSoftInputFromWindow(view.windowToken, 0)
}

@JvmName("hideKeyboardOf")
fun hideKeyboard(activity: Activity, view: View) = activity.hideKeyboard(view)

fun Activity.showKeyboard(view: View) {
    // Focus comes first, because showSoftInput acts on the focused view.
    view.requestFocus()
    (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
        ?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

@JvmName("showKeyboardOf")
fun showKeyboard(activity: Activity, view: View) = activity.showKeyboard(view)

/**
 * A touch on [view] (outside any field that keeps the touch) closes the keyboard, then [callback] runs.
 */
fun FragmentActivity.hideKeyboardWhenClickOutside(view: View, callback: () -> Unit = {}) {
    view.setOnTouchListener(ActivityTouchListener(this, view, callback))
}

fun FragmentActivity.hideKeyboardWhenTouchOutSide(view: View) = hideKeyboardWhenClickOutside(view)

@Suppress("DEPRECATION")
fun <T : Parcelable> Intent.getParcelableCompat(key: String, cls: Class<T>): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelableExtra(key, cls) else getParcelableExtra(key)
