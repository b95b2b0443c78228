/*
 * Shows the screen for a network scan that found no devices, titled with the Wi-Fi name passed in
 * the arguments. The back button finishes the host activity with a right-to-left close animation.
 * Scan again compares the stored network-scan count with the remote free limit, then either shows
 * a limit dialog or adds one to the count and finishes the activity with an OK result flagged
 * is_scan_again. The count is read through the view model's limitScanNetwork getter but written
 * straight to SharedPreferences under the same key.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network.result

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentScanNetworkNoResultBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.setResultOk
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

class DeviceEmptyFragment : Hilt_OTPFragment(28) {
    private val binding by viewBinding(FragmentScanNetworkNoResultBinding::bind)
    override val viewModel  by viewModels<DeviceEmptyViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imgBack.onClickedWithAvoidRapidAction {
            requireActivity().finish()
            requireActivity().animationCloseRightToLeft()
        }
        binding.btnScanAgain.onClickedWithAvoidRapidAction {
            // If remote config is absent or the value can't be read, the limit falls back to 0, so
            // any non-negative stored count counts as reaching it. For example, a limit of 3 with
            // a count of 3 enters the gated branch, while a count of 2 goes to the final else and
            // rescans.
            val limit = remoteConfig?.read(ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java)?.networkScanLimit ?: 0

                        // Free network scan limit reached and the user has not purchased
                        if (limit <= viewModel.limitScanNetwork && PaywallManager.getInstance()?.isPurchased != true) {
                            // A positive credit balance lets the rescan through. This code does
                            // not spend or change the credit.
                            if (CreditScanStatusLiveData.getInstance().creditScan <= 0) {
                                val isShowLimitDialog =
                                    remoteConfig?.placementConfig?.placements?.limit == true
                                val isShowLimitDaily =
                                    remoteConfig?.paywallLimitConfig?.limitDailyScanNetwork == true
                                // The dialog appears only when both remote flags are true. With no
                                // credits and either flag off, the rescan still goes ahead.
                                if (isShowLimitDialog && isShowLimitDaily) {
                                    val limitValue: String =
                                        PaywallLimitCondition.LIMIT_DAILY_SCAN_NETWORK.value
                                    val dialog = LimitScanDialogFragment()
                                    dialog.arguments = Bundle().apply {
                                        // The dialog gets its condition as a string argument under
                                        // the key Limit_condition. On this path the count is not
                                        // raised and the activity stays open.
                                        putString("Limit_condition", limitValue)
                                    }
                                    dialog.showDialog(childFragmentManager)
                                } else {
                                    // This is the path for no credits with the dialog turned off.
                                    // commit() writes synchronously, so the new count is stored
                                    // before the activity finishes.
                                    val count: Int = viewModel.limitScanNetwork + 1
                                    val editor = (viewModel.localRepository.sharedPreferences as SharedPreferences).edit()
                                    editor.putInt("KEY_LIMIT_SCAN_NETWORK", count)
                                    editor.commit()
                                    activity?.apply {
                                        // The result is set before finish() so it is part of what
                                        // the caller receives.
                                        setResultOk { putExtra("is_scan_again", true) }
                                    }
                                    activity?.finish()
                                }
                            } else {
                                // This is the path where credits remain. It raises the count and
                                // returns the same result as the other rescan paths.
                                val count: Int = viewModel.limitScanNetwork + 1
                                val editor = (viewModel.localRepository.sharedPreferences as SharedPreferences).edit()
                                editor.putInt("KEY_LIMIT_SCAN_NETWORK", count)
                                editor.commit()
                                activity?.apply {
                                    setResultOk { putExtra("is_scan_again", true) }
                                }
                                activity?.finish()
                            }
                        } else {
                            // This is the path for under the free limit or already purchased. The
                            // count is raised here as well.
                            val count: Int = viewModel.limitScanNetwork + 1
                            val editor = (viewModel.localRepository.sharedPreferences as SharedPreferences).edit()
                            editor.putInt("KEY_LIMIT_SCAN_NETWORK", count)
                            editor.commit()
                            activity?.apply {
                                setResultOk { putExtra("is_scan_again", true) }
                            }
                            activity?.finish()
                        }

        }

        // If there are no arguments or no name_wifi entry, the title gets null text and shows
        // empty.
        binding.tvTitle.text = arguments?.getString("name_wifi")
    }

    companion object
}
