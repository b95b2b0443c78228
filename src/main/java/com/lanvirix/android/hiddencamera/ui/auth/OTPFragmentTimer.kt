/*
 * A CountDownTimer that ticks every second, where onTick and onFinish branch on classId to update
 * one screen. The ids are 0 OTP resend label, 1 news banner, 2 paywall countdown, 3 sale paywall,
 * 4 profile and 5 scan, and any other id is treated as NetworkFragment. The two secondary
 * constructors fix the duration and id for OTPFragment and NetworkFragment. Other screens must use
 * the primary constructor with an id matching their type, because each branch casts fragment and
 * the wrong pairing throws. Several branches save the remaining time or completion to
 * localRepository and clear the PaywallCountDownLiveData flag.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.app.Activity
import android.content.Intent
import android.os.CountDownTimer
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.*
import com.lanvirix.android.hiddencamera.ui.base.BaseFragment
import com.lanvirix.android.hiddencamera.ui.news.NewsFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallSaleFragment
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment
import com.lanvirix.android.hiddencamera.ui.scan.ScanFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkFragment
import java.util.Locale

// Countdown timer shared by several screens; classId selects which screen it drives.
class OTPFragmentTimer(
    millisInFuture: Long,
    private val fragment: BaseFragment,
    private val classId: Int
) : CountDownTimer(millisInFuture, 1000) {

    constructor(fragment: OTPFragment) : this(30000L, fragment, 0)
    /**
     * Id 6 has no branch of its own, so it falls into else.
     */
    constructor(fragment: NetworkFragment) : this(20000L, fragment, 6)

    override fun onFinish() {
        when (classId) {
            // Turns resend back to blue and enabled, reversing what each tick set.
            0 -> (fragment as OTPFragment).apply {
                binding.tvResendCode.text = getString(R.string.resend_code)
                binding.tvResendCode.setTextColor(requireContext().getColor(R.color.colorBlue))
                binding.tvResendCode.isEnabled = true
            }
            1 -> (fragment as NewsFragment).apply {
                binding.tvCountDown.makeViewGone()
                // Recording completion and clearing isChanged happen together here and in the
                // profile and scan branches.
                newsViewModel.localRepository.setCountDownCompletedToday()
                PaywallCountDownLiveData.getInstance().isChanged = false
            }
            2 -> (fragment as PaywallCountDownFragment).apply {
                viewModel.localRepository.setCountDownCompletedToday()
                // Both paywall branches close their activity with RESULT_CANCELED and the
                // top-to-bottom close animation.
                activity?.setResult(Activity.RESULT_CANCELED, Intent())
                activity?.finish()
                activity?.animationCloseTopToBottom()
            }
            3 -> (fragment as PaywallSaleFragment).apply {
                viewModel.localRepository.setCountDownCompletedToday()
                activity?.setResult(Activity.RESULT_CANCELED, Intent())
                activity?.finish()
                activity?.animationCloseTopToBottom()
            }
            4 -> (fragment as ProfileFragment).apply {
                binding.tvExpired.makeViewGone()
                viewModel.localRepository.setCountDownCompletedToday()
                PaywallCountDownLiveData.getInstance().isChanged = false

                // Called only after the completion flag and isChanged have been reset.
                handleShowViewCountDown()
            }
            5 -> (fragment as ScanFragment).apply {
                binding.tvCountDown.makeViewGone()
                viewModel.localRepository.setCountDownCompletedToday()
                PaywallCountDownLiveData.getInstance().isChanged = false
            }
            else -> (fragment as NetworkFragment).showDevicesResult()
        }
    }

    override fun onTick(millisUntilFinished: Long) {
        when (classId) {
            0 -> (fragment as OTPFragment).apply {
                // Whole seconds are left by integer division, e.g. 29_600 ms shows "29".
                binding.tvResendCode.text = getString(R.string.resend_code_format, (millisUntilFinished / 1000).toString())
                binding.tvResendCode.setTextColor(requireContext().getColor(R.color.colorGray))
                binding.tvResendCode.isEnabled = false
            }
            1 -> (fragment as NewsFragment).apply {
                // The minute and second strings are parsed to Int and padded back to two digits
                // with %02d.
                val minute = convertTimeLongToStringUTC(millisUntilFinished, "mm").toInt()
                val second = convertTimeLongToStringUTC(millisUntilFinished, "ss").toInt()
                binding.tvCountDown.text = String.format(Locale.getDefault(), "%02d:%02d", minute, second)
                newsViewModel.localRepository.saveRemainingTime(millisUntilFinished)
            }

            2 -> (fragment as PaywallCountDownFragment).apply {
                // Returns from onTick when the view is gone; the timer keeps running, but that
                // tick's UI update and countDownTime write are skipped.
                if (view == null) {
                    return
                }
                val minute = convertTimeLongToStringUTC(millisUntilFinished, "mm")
                val second = convertTimeLongToStringUTC(millisUntilFinished, "ss")
                binding.tvCountDown.text = getString(R.string.expire_in, minute, second)
                // Keeps the fragment's countDownTime in step with the last tick.
                countDownTime = millisUntilFinished
            }

            3 -> (fragment as PaywallSaleFragment).apply {
                if (view == null) {
                    return
                }
                val minute = convertTimeLongToStringUTC(millisUntilFinished, "mm")
                val second = convertTimeLongToStringUTC(millisUntilFinished, "ss")
                binding.tvCountDown.text = getString(R.string.expire_in_sale, minute, second)
                countDownTime = millisUntilFinished
            }

            4 -> (fragment as ProfileFragment).apply {
                val minute = convertTimeLongToStringUTC(millisUntilFinished, "mm")
                val second = convertTimeLongToStringUTC(millisUntilFinished, "ss")
                binding.tvExpired.text = getString(R.string.expire_in_no_icon, minute, second)
                viewModel.localRepository.saveRemainingTime(millisUntilFinished)
            }

            5 -> (fragment as ScanFragment).apply {
                val minute = convertTimeLongToStringUTC(millisUntilFinished, "mm").toInt()
                val second = convertTimeLongToStringUTC(millisUntilFinished, "ss").toInt()
                binding.tvCountDown.text = String.format(Locale.getDefault(), "%02d:%02d", minute, second)
                viewModel.localRepository.saveRemainingTime(millisUntilFinished)
            }

            else -> (fragment as NetworkFragment).apply {
                // Stops early only when at least one device exists and more than 5000 ms have
                // passed since the last one, e.g. last found at t and now t+6000. With no devices
                // it runs until onFinish.
                val lastFoundInTimeRange = devices.isNotEmpty() && System.currentTimeMillis() - lastTimeDeviceFound > 5000
                if (lastFoundInTimeRange) {
                    // Cancelling first stops further ticks, so showDevicesResult runs only once on
                    // this path.
                    cancel()
                    showDevicesResult()
                    isRunning = false
                    return
                }
            }
        }
    }

}
