/*
 * Hosts the app's four main tabs in a pager and runs the work that must happen when the screen
 * first opens. afterViewCreated builds the tab views and passes each tab's selection work as the
 * callback to showInterstitialAds, while unselection stops infrared camera or magnetic scanning
 * directly. It then chains permissions: the notification permission on Android 13 and later leads
 * to handleLocationPermission, which asks the network scan fragment for location access. A
 * referral code from the intent either opens ReferralActivity or is redeemed through the view
 * model, and both routes can end in handleAds. It also re-verifies an existing purchase, registers
 * the push token and starts ad consent.
 */
package com.lanvirix.android.hiddencamera.ui.main

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.ProductDetails
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.onTabSelectedListener
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.DeviceRequest
import com.lanvirix.android.hiddencamera.data.models.Product
import com.lanvirix.android.hiddencamera.data.models.ProductConfig
import com.lanvirix.android.hiddencamera.data.models.TabItem
import com.lanvirix.android.hiddencamera.data.network.request.ReceiptRequest
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileEvent
import com.lanvirix.android.hiddencamera.data.tracking.profile.ProfileParam
import com.lanvirix.android.hiddencamera.databinding.ActivityMainBinding
import com.lanvirix.android.hiddencamera.ui.ads.AdsConsentManager
import com.lanvirix.android.hiddencamera.ui.ads.RewardAds
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseContainerFragment
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredContainerFragment
import com.lanvirix.android.hiddencamera.ui.news.NewsContainerFragment
import com.lanvirix.android.hiddencamera.ui.news.NewsPagerAdapter
import com.lanvirix.android.hiddencamera.ui.news.NewsTab
import com.lanvirix.android.hiddencamera.ui.news.report.community.CommunityReportFragment
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.profile.ProfileContainerFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralActivity
import com.lanvirix.android.hiddencamera.ui.scan.ScanContainerFragment
import com.lanvirix.android.hiddencamera.ui.scan.ScanTab
import com.lanvirix.android.hiddencamera.ui.scan.magnetic.MagneticContainerFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.NetworkContainerFragment
import com.lanvirix.android.hiddencamera.ui.scan.network.detectCurrentIPAddress
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate

/**
 * Holds the pager adapter plus two public fields shared with the tab callbacks and the purchase
 * flow: isUpdateCommunity and productCountDown.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(R.layout.activity_main) {
    val binding by viewBinding(ActivityMainBinding::inflate)
    private val viewModel: MainViewModel by viewModels()
    /**
     * Assigned only in afterViewCreated; calling getBaseFragmentWithPosition earlier throws
     * UninitializedPropertyAccessException inside its try, so it returns null instead of crashing.
     */
    private lateinit var adapterMainPager: MainPagerAdapter
    /**
     * One-shot flag: when true, the next selection of the News tab asks the community report page
     * to reload with requestReportsByLocation(null), then the flag is cleared.
     */
    var isUpdateCommunity = false
    /**
     * Filled only after a restored purchase passes receipt verification and the product query
     * returns; until then requestUserInfo sees null and treats the product as having a single
     * offer.
     */
    var productCountDown: ProductDetails? = null
    /**
     * Order must match the pager pages and MainTab ordinals, because index i is used both for
     * getTabAt(i) and for the title lookup tabItems[it] in the selection callback.
     */
    private val tabItems = arrayOf(
        TabItem(R.drawable.selector_tab_scan, R.string.tab_scan),
        TabItem(R.drawable.selector_tab_infared, R.string.tab_infared),
        TabItem(R.drawable.selector_tab_news, R.string.tab_news),
        TabItem(R.drawable.selector_tab_profile, R.string.tab_profile),
    )

    override fun afterViewCreated() {
        binding.root.applySystemWindowInsetsMargin()
        binding.apply {
            adapterMainPager = MainPagerAdapter(supportFragmentManager, 0)
            viewPager.adapter = adapterMainPager
            // Keeps every tab page alive when off-screen, so the tab callbacks can reach each
            // tab's fragment through getBaseFragmentWithPosition.
            viewPager.offscreenPageLimit = MainTab.entries.size
            tabLayout.setupWithViewPager(viewPager, false)
            tabLayout.getTabAt(0)?.customView?.isActivated = true
            if (this@MainActivity.isDarkMode()) {
                this@MainActivity.window.navigationBarColor =
                    getColor(R.color.colorTabBackground)
            }
            // Gives each tab a custom icon-and-title view; getTabAt(i) is null-safe, so a tab the
            // pager did not create is skipped.
            for (i in tabItems.indices) {
                val itemTabView =
                    LayoutInflater.from(this@MainActivity).inflate(R.layout.item_tab, null)
                itemTabView.findViewById<ImageView>(R.id.imgTab)
                    .setImageResource(tabItems[i].iconResource)
                itemTabView.findViewById<TextView>(R.id.tvTitle)
                    .text = getString(tabItems[i].titleResource)
                binding.tabLayout.getTabAt(i)?.apply {
                    customView = itemTabView
                }
            }
            (CreditScanStatusLiveData.getInstance() as CreditScanStatusLiveData).value =
                viewModel.localRepository.getInt("KEY_CREDIT_SCAN_COUNT", 0)

            tabLayout.onTabSelectedListener(
                onTabSelected = {
                    showInterstitialAds("Tab ${getString(tabItems[it].titleResource)}") {
                        // Sets the activated state on the newly selected tab's custom view; this
                        // runs only once showInterstitialAds invokes the callback.
                        tabLayout.getTabAt(it)?.customView?.isActivated = true
                        // Looked up before the branches because the infrared branch below uses it
                        // twice.
                        val infraredFragment = getBaseFragmentWithPosition(MainTab.INFRARED.ordinal)
                        // The safe-cast chain means a missing news container, pager, adapter or
                        // report page skips the reload silently, yet the flag is still cleared
                        // afterwards.
                        if (it == MainTab.NEWS.ordinal && isUpdateCommunity) {
                            (getBaseFragmentWithPosition(MainTab.NEWS.ordinal) as? NewsContainerFragment)
                                ?.newsFragment?.binding?.viewPager?.let { newsPager ->
                                    ((newsPager.adapter as? NewsPagerAdapter)?.hashMap?.get(NewsTab.Report.ordinal) as? CommunityReportFragment)?.requestReportsByLocation(null)
                                }
                            // Cleared even when the reload could not reach the report fragment, so
                            // a skipped refresh is not retried on the next News selection.
                            isUpdateCommunity = false
                        }
                        // The first-time flag lives on the container fragment, so the news tab
                        // event is tracked once for as long as that fragment instance lives.
                        if (it == MainTab.NEWS.ordinal) {
                            (getBaseFragmentWithPosition(MainTab.NEWS.ordinal) as? NewsContainerFragment)?.let { containerFragment ->
                                if (!containerFragment.isFirstTimeTrackingTabNews) {
                                    containerFragment.newsFragment.handleTrackingNewsTabEvent()
                                    containerFragment.isFirstTimeTrackingTabNews = true
                                }
                            }
                        }
                        // On entering the infrared tab the camera handler gets a message code
                        // paired with the one sent on unselection, and magnetic detection resumes;
                        // a null recorder or handler makes the send a no-op.
                        if (it == MainTab.INFRARED.ordinal) {
                            (infraredFragment as? InfraredContainerFragment)?.let { containerFragment ->
                                containerFragment.infraredScanFragment.gpuCameraRecorder?.cameraHandler?.sendEmptyMessage(7)
                            }
                            (infraredFragment as? InfraredContainerFragment)?.let { containerFragment ->
                                containerFragment.infraredScanFragment.resumeMagneticDetect()
                            }
                        }
                        // Profile screen views are tracked on every selection, tagged with the
                        // user type stored in the local repository.
                        if (it == MainTab.PROFILE.ordinal) {
                            (getBaseFragmentWithPosition(MainTab.PROFILE.ordinal) as? ProfileContainerFragment)?.let { containerFragment ->
                                containerFragment.profileFragment.viewModel.profileTrackingService.trackEvent(
                                    event = ProfileEvent.PROFILE_SCREEN_VIEWED,
                                    params = mapOf(
                                        ProfileParam.USER_TYPE to containerFragment.profileFragment.viewModel.localRepository.getUserType()
                                    )
                                )
                            }
                        }
                    }
                },
                onTabUnSelected = { tabPosition ->
                    if (tabPosition == MainTab.INFRARED.ordinal) {
                        // Unselection handlers run immediately rather than through the ads
                        // callback, so scanning stops even if the interstitial is still pending.
                        val infraredFragment = getBaseFragmentWithPosition(MainTab.INFRARED.ordinal)
                        (infraredFragment as? InfraredContainerFragment)?.let { containerFragment ->
                            containerFragment.infraredScanFragment.gpuCameraRecorder?.cameraHandler?.sendEmptyMessage(6)
                        }
                        (infraredFragment as? InfraredContainerFragment)?.let { containerFragment ->
                            containerFragment.infraredScanFragment.isMagnetic = false
                        }
                    } else if (tabPosition == MainTab.SCAN.ordinal) {
                        (getBaseFragmentWithPosition(MainTab.SCAN.ordinal) as? ScanContainerFragment)?.scanFragment?.let { scanFragment ->
                            if (scanFragment.binding.tabLayout.selectedTabPosition == ScanTab.MAGNETIC.ordinal) {
                                (scanFragment.getBaseFragmentWithPosition(ScanTab.MAGNETIC.ordinal) as? MagneticContainerFragment)?.stopScanMagnetic()
                            }
                        }
                    }
                }
            )
        }

        // Android 13 and later need POST_NOTIFICATIONS granted at runtime; either outcome ends in
        // handleLocationPermission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // delay runs on lifecycleScope, so the location step is cancelled if the
                    // activity is destroyed within the one-second wait.
                    lifecycleScope.launch {
                        delay(1000)
                        handleLocationPermission()
                    }
                }
                else -> {
                    // The result goes to requestPermissionLauncher, which moves on to location
                    // permission whether or not notifications were granted.
                    requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                }
            }
        } else {
            // Below Android 13 there is no runtime notification permission, so only the delayed
            // location step runs.
            lifecycleScope.launch {
                delay(1000)
                handleLocationPermission()
            }
        }
        // apply returns the non-null code, so the run block below executes only when the intent
        // carries no referral code.
        intent.extras?.getString("referral_code")?.apply {
            // An empty access token sends the user to ReferralActivity with the code; otherwise
            // the code is redeemed for this device here.
            if (viewModel.localRepository.getAccessToken().isEmpty()) {
                openActivity<ReferralActivity>(
                    launcher = referralLauncher
                ) {
                    putBoolean("has_referral_code", true)
                    putString("referral_code", this@apply)
                }
            } else {
                // On success handleAds is not called here; it is reached only through
                // referralLauncher once requestUserInfo has opened ReferralActivity and it
                // returns.
                viewModel.referralCodeAccepts(this, getAndroidDeviceId())
                    .onSuccess { requestUserInfo(this@apply) }
                    .onError { handleAds() }
                    .launchIn(lifecycleScope)
            }
        } ?: kotlin.run {
            handleAds()
        }
        BillingHelper.getInstance()?.queryPurchasedProductsWithPurchase { purchase ->
            if (purchase != null) {
                // Only productId is read from the parsed purchase; the safe call on productDetail
                // below covers Gson returning null.
                val productDetail = Gson().fromJson(purchase.originalJson, Product::class.java)
                // Flattens every paywall item's product list into one list; a missing remote
                // config or paywall config leaves it null, so no verification is attempted.
                val listProduct = RemoteConfigManager.getInstance()?.getPaywallConfig()?.items?.run {
                    ArrayList<ProductConfig>().apply {
                        this@run.forEach { (_, paywallItem) ->
                            addAll(paywallItem.products)
                        }
                    }
                }
                val productConfig = listProduct?.find {
                    it.productId == productDetail?.productId
                }
                if (productConfig != null) {
                    // Type decides which field carries the id: a config with type "in-app" and id
                    // X sends productId = X and subscriptionId = null, and any other type sends
                    // productId = null and subscriptionId = X.
                    val productDetailsRequest = ReceiptRequest(
                        packageName = purchase.packageName,
                        productId = if (productConfig.type == "in-app") productConfig.productId else null,
                        subscriptionId = if (productConfig.type != "in-app") productConfig.productId else null,
                        purchaseToken = purchase.purchaseToken
                    )
                    viewModel.verifyReceipt(
                        productConfig.type,
                        productDetailsRequest
                    ).onSuccess { response ->
                        response.data?.let {
                            // Only verified responses with data trigger the product query; the
                            // matching ProductDetails is kept so requestUserInfo can count its
                            // subscription offers.
                            BillingHelper.getInstance()?.queryAllProducts { products ->
                                productCountDown = products.firstOrNull { it.productId == productConfig.productId }
                            }
                        }
                    }.onError { }
                        .launchIn(lifecycleScope)
                }
            }
        }
        // A failed token fetch returns without registering, and registration results are ignored,
        // so push setup never blocks the screen.
        FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
            if (!task.isSuccessful) {
                return@OnCompleteListener
            }
            val token = task.result
            viewModel.registerDeviceToken(
                androidDeviceId = this.getAndroidDeviceId(),
                DeviceRequest(
                    platform = "android",
                    token = token
                )
            ).onSuccess { }
                .onError { }
                .launchIn(lifecycleScope)
        })

        // Ad consent is started last, after every other startup step has been launched.
        AdsConsentManager.getInstance(this@MainActivity)?.initialize(this@MainActivity)
    }

    /**
     * instantiateItem hands back the fragment the adapter holds for that position; any exception,
     * including the uninitialized adapter, yields null, and callers rely on safe casts.
     */
    fun getBaseFragmentWithPosition(position: Int): BaseContainerFragment? {
        return try {
            adapterMainPager.instantiateItem(
                binding.viewPager,
                position
            ) as? BaseContainerFragment
        } catch (e: Exception) {
            e.message
            null
        }
    }

    /**
     * Supplies the base activity with the container it places ads into.
     */
    override val viewAds: FrameLayout get() {
        return binding.viewAds
    }

    /**
     * Premium users only get their type stored and are not sent to ReferralActivity; all other
     * users are sent there even when trialEndDate is null.
     */
    private fun requestUserInfo(referralCode: String) {
        viewModel.getUserInfo()
            .onSuccess { response ->
                if (response.data?.isPremium == true) {
                    viewModel.localRepository.setUserType(UserTypeParam.PREMIUM.paramName)
                } else {
                    response.data?.trialEndDate?.let { trialEndDate ->
                        val isTrialUser = isUserTrialWithEndDate(trialEndDate)
                        // Trial status drives both the purchase flag and the paywall status. For
                        // the countdown, two offers and a non-trial user give setChanged(true), a
                        // trial user gives false, and a null productCountDown defaults to size 1,
                        // giving false.
                        PaywallManager.getInstance()?.isPurchased = isTrialUser
                        (PaywallStatusLiveData.getInstance() as PaywallStatusLiveData).value = isTrialUser
                        // Countdown only applies when the product has more than one offer
                        if ((productCountDown?.subscriptionOfferDetails?.size ?: 1) <= 1) {
                            (PaywallCountDownLiveData.getInstance() as PaywallCountDownLiveData).setChanged(false)
                        } else {
                            (PaywallCountDownLiveData.getInstance() as PaywallCountDownLiveData).setChanged(!isTrialUser)
                        }
                        if (isTrialUser) {
                            // A null unlock date from expiredDayToDateTime skips storing the
                            // unlock time, but the user type is still set to TRIAL.
                            expiredDayToDateTime(trialEndDate)?.let { unlockDay ->
                                viewModel.localRepository.setReferralUnlockTime(unlockDay)
                            }
                            viewModel.localRepository.setUserType(UserTypeParam.TRIAL.paramName)
                        } else {
                            viewModel.localRepository.setUserType(UserTypeParam.FREE.paramName)
                        }
                    }
                    openActivity<ReferralActivity>(
                        launcher = referralLauncher
                    ) {
                        putBoolean("has_referral_code", true)
                        putString("referral_code", referralCode)
                    }
                }
            }
            .onError { }
            .launchIn(lifecycleScope)
    }

    /**
     * Safe to call from several startup paths: ads are fetched on each call, while the stored
     * first-open flag (default true) lets sendFirstHomeEvent fire only on the first call ever.
     */
    fun handleAds() {
        lifecycleScope.launch(Dispatchers.Main) {
            RewardAds.getInstance(this@MainActivity)?.fetchAds()
            if (viewModel.localRepository.getBoolean("KEY_FIRST_TIME_OPEN_APP", true)) {
                viewModel.localRepository.putBoolean("KEY_FIRST_TIME_OPEN_APP", false)
                viewModel.sendFirstHomeEvent()
            }
        }
    }

    // Handle event
    internal fun handleEventScanOrChangeWifi(isForceScanWifi: Boolean) {
        // The pager switches to the Scan tab before the child lookup; child position 0 must hold a
        // NetworkContainerFragment, otherwise the cast fails and nothing happens.
        binding.viewPager.currentItem = MainTab.SCAN.ordinal
        (getBaseFragmentWithPosition(MainTab.SCAN.ordinal) as? ScanContainerFragment)?.scanFragment?.let { scanFragment ->
            try {
                (scanFragment.getBaseFragmentWithPosition(0) as? NetworkContainerFragment)?.let {
                    // true triggers a scan via eventScanClicked(false); false opens the Wi-Fi
                    // change flow instead; exceptions from either are swallowed.
                    if (isForceScanWifi) {
                        it.networkFragment.eventScanClicked(false)
                    } else {
                        it.networkFragment.eventChangeWifiClicked()
                    }
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Reads the current IP first, then requests fine and coarse location through the network
     * fragment's own launcher; if the scan or network fragment is not reachable yet, the call does
     * nothing.
     */
    fun handleLocationPermission() {
        (getBaseFragmentWithPosition(MainTab.SCAN.ordinal) as? ScanContainerFragment)?.scanFragment?.let { scanFragment ->
            try {
                (scanFragment.getBaseFragmentWithPosition(0) as? NetworkContainerFragment)?.let {
                    it.networkFragment.detectCurrentIPAddress()
                    it.networkFragment.locationLauncher.launch(
                        arrayOf(
                            Manifest.permission.ACCESS_FINE_LOCATION,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                }
            } catch (_: Exception) {

            }
        }
    }

    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            handleLocationPermission()
        }

    /**
     * Any result from ReferralActivity, including cancel, continues startup with location
     * permission and then ads.
     */
    private val referralLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        handleLocationPermission()
        handleAds()
    }

}
