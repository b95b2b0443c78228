/*
 * Routes fragment-result and activity-result callbacks back into a ProfileFragment, with the
 * integer given at construction choosing the behaviour. One instance can serve as either a
 * FragmentResultListener or an ActivityResultCallback. Each branch reads the result code or extras
 * and then calls into the fragment, its view model or its host activity.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.room.Room

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.ui.referral.ReferralActivity
import com.lanvirix.android.hiddencamera.ui.referral.ReferralDialogFragment


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

/**
 * classId is matched separately in each callback, so one id can mean different things: 3 opens the
 * referral path in onActivityResult but falls to the reminder toggle in onFragmentResult.
 */
class ProfileFragmentExternalSyntheticLambda4(private val fragment: ProfileFragment, private val classId: Int) : FragmentResultListener,
    ActivityResultCallback<ActivityResult> {

    /**
     * Neither requestKey nor the result bundle is read; only classId decides what happens.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (classId) {
            0 -> {
                val companion = ProfileFragment.Companion
                // Id 0 re-checks the user status without forcing a new token, unlike id 4 below.
                fragment.handleCheckUserStatus(isForceGetToken = false)
            }

            else -> {
                val companion = ProfileFragment.Companion
                // Toggle the reminder setting and show its new state
                if (!fragment.viewModel.isReminder) {
                    // The view model is updated before the label, so the label shows the value
                    // just stored.
                    fragment.viewModel.onReminder(true)
                    fragment.binding.tvReminderStatus.text = fragment.getString(R.string.reminder_status_on)
                } else {
                    fragment.viewModel.onReminder(false)
                    fragment.binding.tvReminderStatus.text = fragment.getString(R.string.reminder_status_off)
                }
                // handleReminderEvent runs on the IO dispatcher after the label is set, inside the
                // fragment's lifecycleScope, so it is cancelled when that scope ends.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    fragment.handleReminderEvent()
                }
            }
        }
    }

    override fun onActivityResult(result: ActivityResult) {
        when (classId) {
            2 -> {
                val companion = ProfileFragment.Companion
                // A cancelled result still shows the account UI when the returned intent has
                // account_action set to true; null data counts as false and only hides the
                // progress dialog.
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    val intent = result.data
                    val isAccountAction = intent?.getBooleanExtra("account_action", false)
                    if (isAccountAction == true) {
                        fragment.handleDisplayAccountUI()
                    } else {
                        (fragment.activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    }
                } else {
                    // Every non-cancelled code, including RESULT_OK, shows the account UI.
                    fragment.handleDisplayAccountUI()
                }
            }

            3 -> {
                val companion = ProfileFragment.Companion
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.handleDisplayAccountUI()
                    // The referral screen opens only after RESULT_OK, once the account UI has been
                    // refreshed.
                    openActivity(fragment.requireActivity(), ReferralActivity::class.java) { }
                }
            }

            4 -> {
                val companion = ProfileFragment.Companion
                if (result.resultCode == Activity.RESULT_OK) {
                    fragment.handleDisplayAccountUI()
                    fragment.handleCheckUserStatus(isForceGetToken = true)
                }
            }

            5 -> {
                val companion = ProfileFragment.Companion
                val dataIntent = result.data
                // The result code is ignored here; a missing intent or missing extras gives false,
                // so no dialog is shown.
                val showReferral = dataIntent?.extras?.getBoolean("count_down_showing", false) ?: false
                if (showReferral) {
                    showDialog(ReferralDialogFragment(), fragment.childFragmentManager)
                }
            }

            else -> {
                val companion = ProfileFragment.Companion
                if (result.resultCode == Activity.RESULT_OK) {
                    val intent = result.data
                    // Missing data or a missing extra passes false; nothing happens if the host is
                    // not a MainActivity.
                    val isScanAgain = intent?.getBooleanExtra("is_scan_again", false)
                    (fragment.activity as? MainActivity)?.handleEventScanOrChangeWifi(isScanAgain ?: false)
                }
            }
        }
    }
}
