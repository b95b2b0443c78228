/*
 * Runs one profile-screen action per instance, chosen by the classId given at construction, and is
 * passed wherever a one-argument callback is expected. Branch 0 takes a Pair holding the premium
 * and countdown flags and refreshes the matching fragment views. The other branches are click or
 * display actions: most log a ProfileEvent and then open an activity, a result launcher or a
 * dialog using the fragment's launchers and childFragmentManager. Branches that depend on sign-in
 * test whether viewModel.accessToken is empty, and invoke returns Unit in every case.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.net.toUri
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileEvent
import com.lanvirix.android.hiddencamera.ui.auth.AuthActivity
import com.lanvirix.android.hiddencamera.ui.guide.GuideActivity
import com.lanvirix.android.hiddencamera.ui.history.HistoryActivity
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallActivity
import com.lanvirix.android.hiddencamera.ui.referral.ReferralActivity
import com.lanvirix.android.hiddencamera.ui.referral.ReferralCodeDialogFragment
import com.lanvirix.android.hiddencamera.ui.web.WebActivity
import com.lanvirix.android.hiddencamera.arch.extensions.animationOpenBottomToTop
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog

/**
 * classId is fixed per instance, so one handler object always runs the same branch; fragment
 * supplies the view model, launchers, observer and fragment manager.
 */
class ProfileFragmentEventHandler(
    private val fragment: ProfileFragment,
    private val classId: Int
) : (Any?) -> Any? {

    /**
     * Each branch casts p1 to the type it expects, so a value of the wrong type throws
     * ClassCastException; the click branches only cast the View and never read it.
     */
    override fun invoke(p1: Any?): Any? {
        when (classId) {
            0 -> {
                // first is the premium flag and second says whether the countdown view should
                // show; either may be null.
                val pair = p1 as Pair<Boolean?, Boolean?>
                val isPremium = pair.first
                val isCountDownShown = pair.second
                // Trace: (true, true) shows the countdown, then with a token rechecks user status,
                // and without one refreshes the premium view.
                if (isPremium == true && isCountDownShown == true) {
                    fragment.handleShowViewCountDown()
                    if (fragment.viewModel.accessToken.isNotEmpty()) {
                        fragment.handleCheckUserStatus(false)
                    } else {
                        fragment.handlePremiumView()
                    }
                } else if (isPremium == true) {
                    fragment.handlePremiumView()
                    if (fragment.viewModel.accessToken.isNotEmpty()) {
                        fragment.handleCheckUserStatus(false)
                    }
                } else if (isPremium == false) {
                    fragment.handlePremiumView()
                    if (fragment.viewModel.accessToken.isNotEmpty()) {
                        fragment.handleCheckUserStatus(false)
                    }
                } else if (isCountDownShown == true) {
                    fragment.handleShowViewCountDown()
                }
            }

            1 -> {
                p1 as View
                // The event is logged before the auth screen opens through accountLauncher.
                fragment.viewModel.profileTrackingService.trackEvent(ProfileEvent.PROFILE_SIGN_IN_CLICKED, emptyMap())
                openActivity(fragment.accountLauncher, fragment.requireActivity(), AuthActivity::class.java)

            }

            2 -> {
                p1 as View
                fragment.viewModel.profileTrackingService.trackEvent(ProfileEvent.PROFILE_RATE_APP_CLICKED, emptyMap())
                val appPackageName = fragment.activity?.packageName
                // The market: URI goes to an installed store app; if none handles it,
                // ActivityNotFoundException switches to the web URL for the same package.
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "market://details?id=$appPackageName".toUri()
                        )
                    )
                } catch (anfe: ActivityNotFoundException) {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            "http://play.google.com/store/apps/details?id=$appPackageName".toUri()
                        )
                    )
                }
            }

            3 -> {
                p1 as View
                fragment.viewModel.profileTrackingService.trackEvent(ProfileEvent.PROFILE_SHARE_APP_CLICKED, emptyMap())
                // Any exception while building or starting the share intent is caught and ignored,
                // so the tap simply has no effect.
                try {
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    val shareSubject: String = fragment.getString(R.string.app_name)
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSubject)
                    val shareBody =
                        "Let me recommend you this application: https://play.google.com/store/apps/details?id=${fragment.activity?.packageName}"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                    // createChooser shows the app picker on every share instead of reusing a
                    // default app.
                    fragment.startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "choose one"
                        )
                    )
                } catch (e: Exception) {
                }

            }

            4 -> {
                p1 as View
                // No event is tracked here, and nothing opens when the fragment has no activity.
                fragment.activity?.openActivity(WebActivity::class.java) {
                    putString(
                        WebActivity.URL_LINK,
                        "https://app.termsfeed.com/api/privacy-policy?documentId=YOUR_DOCUMENT_ID"
                    )
                }
            }

            5 -> {
                p1 as View
                fragment.activity?.openActivity(WebActivity::class.java) {
                    // support_type 1 is passed in place of a URL link.
                    putInt("support_type", 1)
                }
            }

            6 -> {
                p1 as View
                val bottomSheet = RequestCalendarPermissionDialogFragment()
                // The bottom sheet is added to childFragmentManager, so it is tied to this
                // fragment rather than to the activity.
                bottomSheet.showDialog(fragment.childFragmentManager)
            }

            7 -> {
                p1 as View
                // With no observer nothing happens; onLimited opens the paywall with the ICON
                // condition even though the request uses SETTING.
                fragment.observer?.requestPurchased(
                    storeCondition = StoreCondition.SETTING,
                    onLimited = {
                        fragment.startActivity(
                            PaywallActivity.newInstance(
                                fragment.requireActivity(),
                                StoreCondition.ICON.value
                            )
                        )
                    }
                )
            }

            8 -> {
                // p1 is ignored here, so this branch accepts any value, null included.
                fragment.handleDisplayAccountUI()
            }

            9 -> {
                p1 as View
                fragment.viewModel.profileTrackingService.trackEvent(ProfileEvent.PROFILE_SCAN_HISTORY_CLICKED, emptyMap())
                openActivity(
                    fragment.historyLauncher,
                    fragment.requireActivity(),
                    HistoryActivity::class.java
                )
            }

            10 -> {
                p1 as View
                // Signed-out users go to auth through accountForRewardLauncher; signed-in users
                // get the referral code dialog.
                if(fragment.viewModel.accessToken.isEmpty()) openActivity(fragment.accountForRewardLauncher, fragment.requireActivity(), AuthActivity::class.java)
                else ReferralCodeDialogFragment().showDialog(fragment.childFragmentManager)
            }

            11 -> {
                p1 as View
                // Going through countDownLauncher returns the paywall result to the fragment, and
                // the animation runs after the launch.
                fragment.countDownLauncher.launch(
                    PaywallActivity.newInstance(
                        fragment.requireActivity(),
                        StoreCondition.ICON.value
                    )
                )
                fragment.requireActivity().animationOpenBottomToTop()
            }

            12 -> {
                p1 as View
                // Same paywall and animation as branch 11, but started directly, so no result
                // comes back.
                fragment.startActivity(
                    PaywallActivity.newInstance(
                        fragment.requireActivity(),
                        StoreCondition.ICON.value
                    )
                )
                fragment.requireActivity().animationOpenBottomToTop()
            }

            13 -> {
                p1 as View
                // Signed-out users go to auth through accountForGiftLauncher; signed-in users open
                // ReferralActivity.
                if(fragment.viewModel.accessToken.isEmpty()) openActivity(fragment.accountForGiftLauncher, fragment.requireActivity(), AuthActivity::class.java)
                else fragment.requireActivity().openActivity(ReferralActivity::class.java)
            }

            else -> {
                // Any classId not matched above, including negative ones, opens the guide.
                p1 as View
                fragment.viewModel.profileTrackingService.trackEvent(ProfileEvent.PROFILE_GUIDE_CLICKED, emptyMap())
                fragment.activity?.openActivity(GuideActivity::class.java)

            }
        }
        return Unit
    }
}
