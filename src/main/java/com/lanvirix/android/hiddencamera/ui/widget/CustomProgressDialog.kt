/*
 * Shows a non-cancelable progress dialog whose progress view scales in from nothing, on a
 * transparent window that does not dim the screen behind it. One companion flag is shared by every
 * instance and blocks a second dialog while one is up. show sets the flag before adding the
 * fragment. dismissAllowingStateLoss and onDestroyView clear it again. If the normal show throws,
 * the fragment is added through a transaction committed with state loss allowed.
 */
package com.lanvirix.android.hiddencamera.ui.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.widget.loading.ProgressView

class CustomProgressDialog : DialogFragment() {

    /**
     * Any exception from the dismissal is swallowed, and the shared flag is still cleared so a
     * later show call is not blocked.
     */
    override fun dismissAllowingStateLoss() {
        try {
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
        }
        isShowing = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater
            .inflate(R.layout.custom_progress_dialog, container, false)

    }

    override fun onDestroyView() {
        isShowing = false
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Both scale axes run from 0 to 1 together over 300 ms with a linear rate, so the view
        // grows from its centre point; isStart is then set and a redraw is requested.
        view.findViewById<ProgressView>(R.id.progressView).apply {
            val scaleXAnimation =
                ObjectAnimator.ofFloat(this, "scaleX", 0f, 1f)
            val scaleYAnimation =
                ObjectAnimator.ofFloat(this, "scaleY", 0f, 1f)

            scaleXAnimation.duration = 300
            scaleXAnimation.interpolator = LinearInterpolator()
            scaleYAnimation.duration = 300
            scaleYAnimation.interpolator = LinearInterpolator()
            AnimatorSet().apply {
                playTogether(scaleXAnimation, scaleYAnimation)
                start()
            }
            this.isStart = true
            this.invalidate()
        }

        // The window and cancel settings are applied only when a dialog object exists;
        // isCancelable false blocks the back button, and the outside-touch flag blocks taps around
        // the dialog.
        dialog?.let { currentDialog ->
            currentDialog.window?.let {
                it.setBackgroundDrawableResource(android.R.color.transparent)
                it.clearFlags(
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
                );
            }
            isCancelable = false
            currentDialog.setCanceledOnTouchOutside(false)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The flag guards across all instances, and isAdded guards this one; the flag is set
        // before the transaction so a second call made meanwhile is rejected.
        if (!isShowing && !isAdded) {
            isShowing = true
            try {
                super.show(manager, tag)
            } catch (e: Exception) {
                // This runs when the normal show throws, for example after state was saved; it
                // adds the fragment and commits right away, accepting state loss.
                manager.beginTransaction().apply {
                    add(this@CustomProgressDialog, tag)
                    commitNowAllowingStateLoss()
                }
            }
        }


    }


    companion object {

        /**
         * The flag lives in the companion and is volatile, so every instance and thread reads the
         * same value.
         */
        @Volatile
        var isShowing = false
    }
}
