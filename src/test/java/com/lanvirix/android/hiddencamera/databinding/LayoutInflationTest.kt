package com.lanvirix.android.hiddencamera.databinding

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.ParameterizedRobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * Inflates every layout under the app theme through the binding class its callers use (a view
 * missing from the layout, or of another type than the binding expects, fails it); layouts the
 * code binds by hand or reads with findViewById are inflated directly.
 */
@RunWith(ParameterizedRobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutInflationTest(
    @Suppress("unused") private val layout: String,
    private val inflate: (LayoutInflater, ViewGroup) -> Any,
) {
    /**
     * Runs once for each entry from layouts().
     */
    @Test
    fun inflates() {
        // The app theme is needed so attributes that the layouts take from the theme resolve;
        // without it inflation can fail.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        // Inflation or binding throws on a bad layout, so reaching this assert is the real check.
        assertNotNull(inflate(LayoutInflater.from(context), FrameLayout(context)))
    }

    companion object {
        /**
         * The array's order matches the constructor: the name first, then the inflater.
         */
        private fun case(layout: String, inflate: (LayoutInflater, ViewGroup) -> Any) = arrayOf(layout, inflate)

        /**
         * The test name is the layout name through {0}, which is why the name parameter is kept
         * but never read.
         */
        @JvmStatic
        @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
        fun layouts() = listOf(
            case("activity_auth") { i, p -> ActivityAuthBinding.inflate(i) },
            case("activity_bluetooth_scan") { i, p -> ActivityBluetoothScanBinding.inflate(i, p, false) },
            case("activity_container") { i, p -> ActivityContainerBinding.inflate(i, p, false) },
            case("activity_guide") { i, p -> ActivityGuideBinding.inflate(i, p, false) },
            case("activity_guide_detail") { i, p -> ActivityGuideDetailBinding.inflate(i, p, false) },
            case("activity_history") { i, p -> ActivityHistoryBinding.inflate(i, p, false) },
            case("activity_main") { i, p -> ActivityMainBinding.inflate(i, p, false) },
            case("activity_news_article_detail") { i, p -> ActivityNewsArticleDetailBinding.inflate(i, p, false) },
            case("activity_news_video_detail") { i, p -> ActivityNewsVideoDetailBinding.inflate(i, p, false) },
            case("activity_onboarding") { i, p -> ActivityOnboardingBinding.inflate(i, p, false) },
            case("activity_paywall") { i, p -> i.inflate(R.layout.activity_paywall, p, false) },
            case("activity_profile") { i, p -> ActivityProfileBinding.inflate(i, p, false) },
            case("activity_scan_network") { i, p -> ActivityScanNetworkBinding.inflate(i, p, false) },
            case("activity_splash") { i, p -> ActivitySplashBinding.inflate(i, p, false) },
            case("activity_webview") { i, p -> ActivityWebviewBinding.inflate(i, p, false) },
            case("custom_progress_dialog") { i, p -> i.inflate(R.layout.custom_progress_dialog, p, false) },
            case("fragment_account") { i, p -> FragmentAccountBinding.inflate(i, p, false) },
            case("fragment_bottom_dialog_how_it_work") { i, p -> ItemContentHowToUseDescBinding.bind(i.inflate(R.layout.fragment_bottom_dialog_how_it_work, p, false)) },
            case("fragment_community_report") { i, p -> FragmentCommunityReportBinding.inflate(i, p, false) },
            case("fragment_container") { i, p -> i.inflate(R.layout.fragment_container, p, false) },
            case("fragment_content_how_to_use") { i, p -> FragmentContentHowToUseBinding.inflate(i, p, false) },
            case("fragment_demo") { i, p -> FragmentDemoBinding.inflate(i, p, false) },
            case("fragment_device_detail") { i, p -> FragmentDeviceDetailBinding.inflate(i, p, false) },
            case("fragment_dialog_add_photo") { i, p -> FragmentDialogAddPhotoBinding.inflate(i, p, false) },
            case("fragment_dialog_enjoy") { i, p -> FragmentDialogEnjoyBinding.inflate(i, p, false) },
            case("fragment_dialog_how_to_use") { i, p -> FragmentDialogHowToUseBinding.inflate(i, p, false) },
            case("fragment_dialog_no_internet") { i, p -> FragmentDialogNoInternetBinding.inflate(i, p, false) },
            case("fragment_dialog_permium") { i, p -> i.inflate(R.layout.fragment_dialog_permium, p, false) },
            case("fragment_dialog_referral") { i, p -> FragmentDialogReferralBinding.inflate(i, p, false) },
            case("fragment_dialog_referral_code") { i, p -> FragmentDialogReferralCodeBinding.inflate(i, p, false) },
            case("fragment_dialog_referral_confirm") { i, p -> FragmentDialogReferralConfirmBinding.inflate(i, p, false) },
            case("fragment_dialog_referral_premium_active") { i, p -> FragmentDialogReferralPremiumActiveBinding.inflate(i, p, false) },
            case("fragment_dialog_report_content") { i, p -> FragmentDialogReportContentBinding.inflate(i, p, false) },
            case("fragment_dialog_request_calendar_permission") { i, p -> FragmentDialogRequestCalendarPermissionBinding.inflate(i, p, false) },
            case("fragment_dialog_search_report") { i, p -> FragmentDialogSearchReportBinding.inflate(i, p, false) },
            case("fragment_history") { i, p -> FragmentHistoryBinding.inflate(i, p, false) },
            case("fragment_infrared_scan") { i, p -> FragmentInfraredScanBinding.inflate(i, p, false) },
            case("fragment_login") { i, p -> FragmentLoginBinding.inflate(i, p, false) },
            case("fragment_magnetic") { i, p -> FragmentMagneticBinding.inflate(i, p, false) },
            case("fragment_network") { i, p -> FragmentNetworkBinding.inflate(i, p, false) },
            case("fragment_news") { i, p -> FragmentNewsBinding.inflate(i, p, false) },
            case("fragment_news_article") { i, p -> FragmentNewsArticleBinding.inflate(i, p, false) },
            case("fragment_news_video") { i, p -> FragmentNewsVideoBinding.inflate(i, p, false) },
            case("fragment_onboarding") { i, p -> FragmentOnboardingBinding.inflate(i, p, false) },
            case("fragment_onboarding_1") { i, p -> FragmentOnboarding1Binding.inflate(i, p, false) },
            case("fragment_otp") { i, p -> FragmentOtpBinding.inflate(i, p, false) },
            case("fragment_paywall") { i, p -> FragmentPaywallBinding.inflate(i, p, false) },
            case("fragment_paywall_count_down") { i, p -> FragmentPaywallCountDownBinding.inflate(i, p, false) },
            case("fragment_paywall_first_option") { i, p -> FragmentPaywallFirstOptionBinding.inflate(i, p, false) },
            case("fragment_paywall_sale") { i, p -> FragmentPaywallSaleBinding.inflate(i, p, false) },
            case("fragment_profile") { i, p -> FragmentProfileBinding.inflate(i, p, false) },
            case("fragment_rate_dialog") { i, p -> i.inflate(R.layout.fragment_rate_dialog, p, false) },
            case("fragment_referral") { i, p -> FragmentReferralBinding.inflate(i, p, false) },
            case("fragment_referral_invaite_success") { i, p -> FragmentReferralInvaiteSuccessBinding.inflate(i, p, false) },
            case("fragment_report_detail_spy") { i, p -> FragmentReportDetailSpyBinding.inflate(i, p, false) },
            case("fragment_report_new_spy") { i, p -> FragmentReportNewSpyBinding.inflate(i, p, false) },
            case("fragment_scan") { i, p -> FragmentScanBinding.inflate(i, p, false) },
            case("fragment_scan_bluetooth") { i, p -> FragmentScanBluetoothBinding.inflate(i, p, false) },
            case("fragment_scan_network_no_result") { i, p -> FragmentScanNetworkNoResultBinding.inflate(i, p, false) },
            case("fragment_scan_network_result") { i, p -> FragmentScanNetworkResultBinding.inflate(i, p, false) },
            case("fragment_scan_result_detail") { i, p -> FragmentScanResultDetailBinding.inflate(i, p, false) },
            case("item_adjust") { i, p -> ItemAdjustBinding.inflate(i, p, false) },
            case("item_ads_native") { i, p -> ActivityAuthBinding.inflate(i, p) },
            case("item_bluetooth_device") { i, p -> i.inflate(R.layout.item_bluetooth_device, p, false) },
            case("item_color_light") { i, p -> ItemColorLightBinding.inflate(i, p, false) },
            case("item_content_how_to_use") { i, p -> i.inflate(R.layout.item_content_how_to_use, p, false) },
            case("item_content_how_to_use_desc") { i, p -> i.inflate(R.layout.item_content_how_to_use_desc, p, false) },
            case("item_device") { i, p -> i.inflate(R.layout.item_device, p, false) },
            case("item_device_header") { i, p -> i.inflate(R.layout.item_device_header, p, false) },
            case("item_filter") { i, p -> ItemFilterBinding.inflate(i, p, false) },
            case("item_filter_title") { i, p -> ItemFilterBinding.inflateTitle(i, p) },
            case("item_filter_title_premium") { i, p -> ItemFilterTitlePremiumBinding.inflate(i, p, false) },
            case("item_guide") { i, p -> ItemGuideBinding.inflate(i, p, false) },
            case("item_guide_tour_1") { i, p -> ItemGuideTour1Binding.inflate(i, p, false) },
            case("item_guide_tour_2") { i, p -> ItemGuideTour2Binding.inflate(i, p, false) },
            case("item_guide_tour_3") { i, p -> ItemGuideTour3Binding.inflate(i, p, false) },
            case("item_history") { i, p -> i.inflate(R.layout.item_history, p, false) },
            case("item_image") { i, p -> ItemImageBinding.inflate(i, p, false) },
            case("item_news_article") { i, p -> i.inflate(R.layout.item_news_article, p, false) },
            case("item_news_video") { i, p -> i.inflate(R.layout.item_news_video, p, false) },
            case("item_paywall") { i, p -> ItemPaywallBinding.inflate(i, p, false) },
            case("item_paywall_benefit") { i, p -> i.inflate(R.layout.item_paywall_benefit, p, false) },
            case("item_paywall_credit") { i, p -> ItemPaywallCreditBinding.inflate(i, p, false) },
            case("item_paywall_horizontal") { i, p -> i.inflate(R.layout.item_paywall_horizontal, p, false) },
            case("item_permission_reminder") { i, p -> i.inflate(R.layout.item_permission_reminder, p, false) },
            case("item_referral_reward") { i, p -> ItemReferralRewardBinding.inflate(i, p, false) },
            case("item_report_content") { i, p -> ItemReportContentBinding.inflate(i, p, false) },
            case("item_report_location") { i, p -> i.inflate(R.layout.item_report_location, p, false) },
            case("item_report_pager") { i, p -> i.inflate(R.layout.item_report_pager, p, false) },
            case("item_search_location") { i, p -> i.inflate(R.layout.item_search_location, p, false) },
            case("item_tab") { i, p -> i.inflate(R.layout.item_tab, p, false) },
            case("item_tab_report") { i, p -> i.inflate(R.layout.item_tab_report, p, false) },
            case("item_term_paywall") { i, p -> i.inflate(R.layout.item_term_paywall, p, false) },
            case("item_user_review") { i, p -> ItemUserReviewBinding.inflate(i, p, false) },
        )
    }
}
