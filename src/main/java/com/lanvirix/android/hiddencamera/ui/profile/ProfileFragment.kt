package com.lanvirix.android.hiddencamera.ui.profile

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.provider.CalendarContract
import android.view.View
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.EventReminderScan
import com.lanvirix.android.hiddencamera.data.tracking.base.UserTypeParam
import com.lanvirix.android.hiddencamera.databinding.FragmentProfileBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallFragment
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.utils.LiveDataCombiner
import com.lanvirix.android.hiddencamera.utils.UserLoginLiveData
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.worker.NotificationWorker
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.common.api.ApiException
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

@AndroidEntryPoint
class ProfileFragment : Hilt_OTPFragment(19) {

    private val binding by viewBinding(FragmentProfileBinding::bind)

    private val profileViewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var workManager: WorkManager

    private var countDownTimer: CountDownTimer? = null

    override val viewModel: ProfileViewModel get() {
        return profileViewModel
    }

    /**
     * This also cancels here, because onStop may not have stopped the timer before the fragment
     * goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


    /**
     * onStop cancels the timer but keeps the reference, so a non-null timer here means a countdown
     * was running. It is rebuilt from the saved remaining time.
     */
    override fun onResume() {
        super.onResume()
        if (countDownTimer != null) {
            startCountdownTimer()  // Resume countdown if needed
        }
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    private fun handleDisplayAccountUI() {
        binding.apply {
            // A non-empty access token is treated as signed in. Otherwise the sign-in and reward
            // views are shown and trial data is cleared.
            if (profileViewModel.getAccessToken().isNotEmpty()) {
                val email = profileViewModel.localRepository.getEmailLogin() ?: ""
                tvtYourAccount.text = getString(R.string.your_account, email)
                tvtYourAccount.makeViewVisible()
                grSignIn.makeViewGone()

                // User info is fetched only when the purchase state is not already true. The
                // referral/trial status check below still runs in both cases.
                if (PaywallManager.getInstance()?.isPurchased != true) {
                    requestUserInfo()
                }
                handleCheckUserStatus(false)
            } else {
                tvtYourAccount.makeViewGone()
                grSignIn.makeViewVisible()
                binding.grReward.makeViewVisible()
                handleCheckUserTrial(null)
            }

            tvReminderStatus.text = getString(
                if (profileViewModel.isReminder)
                    R.string.reminder_status_on
                else
                    R.string.reminder_status_off
            )
        }
    }

    private fun handlePremiumView() {
        binding.apply {
            if (PaywallManager.getInstance()?.isPurchased == true) {
                grBanner.makeViewGone()
                tvFree.text = getString(R.string.premium_sign_in)
            } else {
                grBanner.makeViewVisible()
                tvFree.text = getString(R.string.free)
            }
        }
    }

    private fun requestUserInfo() {
        profileViewModel.getUserInfo()
            .bindError(profileViewModel)
            .bindLoading(profileViewModel)
            .onSuccess { result ->
                profileViewModel.handleGetUserInfo(result) {
                    handleCheckUserStatus(false)
                }
            }.onError {
                handleError(it)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private val accountLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            val intentData = result.data
            try {
                intentData?.let { data -> handleSignedInCredential(data) }
            } catch (e: ApiException) {
                if (e.statusCode != 16) {
                    handleError(e)
                }
            } catch (e: Exception) {
                // Any other failure while reading the result is reported as a generic error with
                // code 400.
                handleError(NormalException(null, code = 400))
            }
        }
    }

    private val accountForGiftLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            val intentData = result.data
            try {
                intentData?.let { data ->
                    val credential = Identity.getSignInClient(requireActivity()).getSignInCredentialFromIntent(data)
                    // A personId of 0 is passed because the credential provides only the email
                    // here.
                    getGiftLifetime(credential.id, 0L, false)
                }
            } catch (e: ApiException) {
                if (e.statusCode != 16) {
                    handleError(e)
                }
            } catch (e: Exception) {
                handleError(NormalException(null, code = 400))
            }
        }
    }

    private val accountForRewardLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            val intentData = result.data
            try {
                intentData?.let { data ->
                    val credential = Identity.getSignInClient(requireActivity()).getSignInCredentialFromIntent(data)
                    getGiftLifetime(credential.id, 0L, true)
                }
            } catch (e: ApiException) {
                if (e.statusCode != 16) {
                    handleError(e)
                }
            } catch (e: Exception) {
                handleError(NormalException(null, code = 400))
            }
        }
    }

    private fun getGiftLifetime(email: String, personId: Long, isReward: Boolean) {
        if(isReward){
            // The reward path ignores the email and redeems by device id instead.
            val deviceId = requireContext().androidDeviceId
            handleGetReward(deviceId)
        }else{
            profileViewModel.getGiftLifetime(email, personId)
                .bindError(profileViewModel)
                .bindLoading(profileViewModel)
                .onSuccess { result ->
                    handleUpdateAccessToken(result.accessToken) {
                        showGiftLifetimeSuccessDialog()
                        handleDisplayAccountUI()
                    }
                }.onError { exception ->
                    handleError(exception)
                }.launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun showGiftLifetimeSuccessDialog() {
        DialogEnterAnotherCodeFragment.newInstance(ENTER_CODE_REQUEST_KEY)
            .show(childFragmentManager, "BottomSheet")
    }

    private fun handleSignedInCredential(data: Intent) {
        val credential = Identity.getSignInClient(requireActivity()).getSignInCredentialFromIntent(data)
        loginWithEmail(credential.id, credential.givenName, credential.familyName)
    }

    private fun loginWithEmail(email: String, firstName: String?, lastName: String?) {
        profileViewModel.loginWithEmail(email, firstName, lastName)
            .bindError(profileViewModel)
            .bindLoading(profileViewModel)
            .onSuccess { result ->
                handleUpdateAccessToken(result.accessToken) {
                    // The account UI is refreshed only after the new token is stored, so the token
                    // check in handleDisplayAccountUI sees the signed-in state.
                    handleDisplayAccountUI()
                }
                // The email login is saved to preferences only when the credential returned a
                // non-empty id.
                if (!email.isNullOrEmpty()) {
                    profileViewModel.handleSaveUserToPref(
                        LoginMethodDto.EMAIL,
                        UserDto(EMAIL = email)
                    )
                }
            }.onError { exception ->
                handleError(exception)
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleCheckUserTrial(userTrial: String?) {
        // A null trial string means there is no trial, and the stored trial data is cleared. A
        // non-null string decides the purchase state, the paywall LiveData and the stored user
        // type.
        if (userTrial != null) {
            val isUserTrial = userTrial.isUserTrialWithEndDate()
            PaywallManager.getInstance()?.isPurchased = isUserTrial
            PaywallStatusLiveData.getInstance().value = isUserTrial
            BillingHelper.getInstance()?.queryAllProducts { isUserTrial }
            if (isUserTrial) {
                userTrial.expiredDayToDateTime()?.let { unlockDay ->
                    profileViewModel.localRepository.setReferralUnlockTime(unlockDay)
                }
                profileViewModel.localRepository.setUserType(UserTypeParam.TRIAL.paramName)
            } else {
                // An empty unlock time is stored when the user is not on a trial.
                profileViewModel.localRepository.setReferralUnlockTime("")
                if (PaywallManager.getInstance()?.isPurchased == true) {
                    profileViewModel.localRepository.setUserType(UserTypeParam.PREMIUM.paramName)
                } else {
                    profileViewModel.localRepository.setUserType(UserTypeParam.FREE.paramName)
                }
            }
        } else {
            handleClearUserTrialData()
        }
    }

    private fun handleClearUserTrialData() {
        viewLifecycleOwner.lifecycleScope.launch {
            profileViewModel.updateUserTrial(null)
        }
    }

    /**
     * isFirstFetch is true only after a code is entered. In that case, a result without a saved
     * referral still reports a successful paywall status to the parent.
     */
    private fun handleCheckUserStatus(isFirstFetch: Boolean) {
        profileViewModel.getReferralStatus(requireActivity().androidDeviceId).bindError(profileViewModel)
            .bindLoading(profileViewModel).onSuccess { result ->
                val userTrial = result?.userTrialWithEndDate

                handleCheckUserTrial(userTrial)

                if (result?.isSavedReferral == true && result.referralTime != null) {
                    openReferralSuccessScreen(result.referralTime, isFirstFetch)
                } else if (isFirstFetch) {
                    setFragmentResult(PaywallFragment.PAYWALL_RESULT, bundleOf(PaywallFragment.STATUS to true))
                }
                // The skeleton is hidden on both success and error so the premium box never stays
                // in its loading state.
                hideSkeleton(binding.grBoxPremium, binding.shimViewPremium)
                handleShowViewCountDown()
            }.onError { exception ->
                hideSkeleton(binding.grBoxPremium, binding.shimViewPremium)
                // Only connectivity failures are shown to the user; other errors from the status
                // check are silently ignored after the skeleton is hidden.
                if (exception is NoConnectivityException) {
                    handleError(exception)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleGetReward(deviceId: String) {
        profileViewModel.getRewardReferral(deviceId).bindError(profileViewModel)
            .bindLoading(profileViewModel).onSuccess {
                setFragmentResult(
                    PaywallFragment.PAYWALL_RESULT,
                    bundleOf(PaywallFragment.STATUS to true, PaywallFragment.IS_REWARD to true)
                )
            }.onError { exception ->
                if (exception is NoConnectivityException) {
                    handleError(exception)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgGift.apply {
            applySystemWindowInsetsMargin()
        }
        UserMessagingPlatform.getConsentInformation(requireContext())

        handlePremiumView()

        handleDisplayAccountUI()

        if(profileViewModel.isReminder){
            val newAllEventList = getEventReminderScan()
            newAllEventList.toString()
            profileViewModel.eventReminderScan.toString()
            // Workers are enqueued only for events not already in the stored list, so reopening
            // the screen does not schedule duplicate notifications for the same event. The stored
            // list is then replaced with the current scan.
            newAllEventList.filterNot { it in profileViewModel.eventReminderScan }.map {
                it.toString()
                createWorker(it)
            }
            // Replacing the list rather than appending means events that have passed or were
            // removed drop out of the comparison set.
            profileViewModel.eventReminderScan = newAllEventList.toMutableList()
        }

        with(binding) {

            viewHistory.onClickedWithAvoidRapidAction {
                val intentSender = HistoryActivity.getRequestIntent(requireContext())
                val request = IntentSenderRequest.Builder(intentSender).build()
                historyLauncher.launch(request)
            }

            viewGuide.onClickedWithAvoidRapidAction {
                startTransitionForward(GuideActivity.getRequestIntent(requireContext()))
            }

            viewSignIn.onClickedWithAvoidRapidAction {
                // Sign-in is started only without an access token. A signed-in user gets a message
                // instead of a second account picker.
                if (profileViewModel.getAccessToken().isEmpty()) {
                    loginWithGoogle {
                        val intentSender = it.intentSender
                        val intentSenderRequest = IntentSenderRequest.Builder(intentSender).build()
                        accountLauncher.launch(intentSenderRequest)
                    }
                } else {
                    showSuccess(getString(R.string.you_already_logged_in))
                }
            }

            viewRatting.onClickedWithAvoidRapidAction {
                requestReviewInApp(requireContext())
            }

            viewShare.onClickedWithAvoidRapidAction {
                requireActivity().shareMyself()
            }

            viewPolicy.onClickedWithAvoidRapidAction {
                PolicyFragment.getInstance(1).show(childFragmentManager, "bottom_sheet")
            }

            viewTerm.onClickedWithAvoidRapidAction {
                PolicyFragment.getInstance(2).show(childFragmentManager, "bottom_sheet")
            }

            viewReminder.onClickedWithAvoidRapidAction {
                val isReminder = profileViewModel.isReminder
                if (!isReminder) {
                    // This checks for an existing dialog by tag so rapid or repeated taps cannot
                    // stack two permission sheets.
                    val enableReminder = childFragmentManager.findFragmentByTag(EnableReminderFragment.TAG) != null
                    if (!enableReminder) {
                        EnableReminderFragment.getInstance(ENABLE_PERMISSION_KEY)
                            .show(childFragmentManager, EnableReminderFragment.TAG)
                    }
                } else {
                    profileViewModel.disableReminder {
                        tvReminderStatus.text = getString(R.string.reminder_status_off)
                    }
                }
            }

            imgBackgroundBanner.onClickedWithAvoidRapidAction {
                DialogEnterCodeFragment.newInstance(ENTER_CODE_REQUEST_KEY)
                    .show(childFragmentManager, "dialog_signature")
            }

            // New events are scheduled before the reminder flag is turned on. The list is saved
            // afterwards so the next scan in onViewCreated only picks up events added later.
            childFragmentManager.setFragmentResultListener(ENABLE_PERMISSION_KEY, viewLifecycleOwner) { _, _ ->
                val newAllEventList = getEventReminderScan()
                newAllEventList.toString()
                profileViewModel.eventReminderScan.toString()
                newAllEventList.filterNot { it in profileViewModel.eventReminderScan }.map {
                    it.toString()
                    createWorker(it)
                }
                profileViewModel.handleEnableReminder {
                    tvReminderStatus.text = getString(R.string.reminder_status_on)
                }
                profileViewModel.eventReminderScan = newAllEventList.toMutableList()
            }

            // After a code dialog reports back, the status is fetched as a first fetch and the
            // account section is redrawn.
            childFragmentManager.setFragmentResultListener(ENTER_CODE_REQUEST_KEY, viewLifecycleOwner) { _, _ ->
                handleCheckUserStatus(true)
                handleDisplayAccountUI()
            }

            viewReward.onClickedWithAvoidRapidAction {
                val redirectToPaywall = PaywallClicked.ClickedPublicProfile
                setFragmentResult(PaywallFragment.PAYWALL_RESULT, bundleOf(PaywallFragment.STATUS to false, REDIRECT_REQUEST_KEY to redirectToPaywall))
            }

            imgBannerCountDown.onClickedWithAvoidRapidAction {
                val redirectPaywall = PaywallClicked.ClickedPublicProfile
                setFragmentResult(PaywallFragment.PAYWALL_RESULT, bundleOf(PaywallFragment.STATUS to false, REDIRECT_REQUEST_KEY to redirectPaywall))
            }

            btnGetNow.onClickedWithAvoidRapidAction {
                val redirectPaywall = PaywallClicked.ClickedPublicProfile
                setFragmentResult(PaywallFragment.PAYWALL_RESULT, bundleOf(PaywallFragment.STATUS to false, REDIRECT_REQUEST_KEY to redirectPaywall))
            }

            imgGift.onClickedWithAvoidRapidAction {
                val intentSender = GiftLifetimeActivity.getRequestIntent(requireContext())
                val request = IntentSenderRequest.Builder(intentSender).build()
                countDownLauncher.launch(request)
            }

            // Changes to either the paywall status or the countdown source re-evaluate which
            // banner is visible.
            LiveDataCombiner(
                PaywallStatusLiveData.getInstance(),
                PaywallCountDownLiveData.getInstance()
            ).observe(viewLifecycleOwner) {
                handleShowViewCountDown()
            }

            // A login change can change the purchase state, so the premium header is redrawn.
            UserLoginLiveData.getInstance().observe(viewLifecycleOwner) {
                handlePremiumView()
            }
        }
    }

    private val countDownLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            val intentData = result.data
            try {
                intentData?.let { data ->
                    setFragmentResult(
                        PaywallFragment.PAYWALL_RESULT,
                        bundleOf(PaywallFragment.STATUS to true, PaywallFragment.IS_REWARD to true)
                    )
                }
            } catch (e: ApiException) {
                if (e.statusCode != 16) {
                    handleError(e)
                }
            } catch (e: Exception) {
                handleError(NormalException(null, code = 400))
            }
        }
    }

    private val historyLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
            result ->
        if (result.resultCode == RESULT_OK) {
            val intentData = result.data
            try {
                intentData?.let { data ->
                    setFragmentResult(
                        PaywallFragment.PAYWALL_RESULT,
                        bundleOf(PaywallFragment.STATUS to true, PaywallFragment.IS_REWARD to true)
                    )
                }
            } catch (e: ApiException) {
                if (e.statusCode != 16) {
                    handleError(e)
                }
            } catch (e: Exception) {
                handleError(NormalException(null, code = 400))
            }
        }
    }

    private fun handleShowViewCountDown() {
        // Purchased users see neither banner, and any running timer is stopped so onFinish cannot
        // bring the countdown view back.
        val isPurchased = PaywallManager.getInstance()?.isPurchased == true
        if(isPurchased){
            binding.grBannerCountDown.makeViewGone()
            binding.grBanner.makeViewGone()

            countDownTimer?.cancel()
            return
        }

        val countDownConfig = RemoteConfigManager.getInstance()?.getPaywallCountDownConfig()
        // These fallbacks apply when remote config is unavailable, but the isShow check below is
        // then false, so the banner stays hidden anyway.
        val countOfferDiscount = countDownConfig?.showOfferDiscount ?: 2
        val limitPerDay = countDownConfig?.limitedPerDay ?: 3
        val isCountDownCompletedToday = profileViewModel.localRepository.isCountdownCompletedToday()
        val remainingTime = profileViewModel.countDownTime
        // The countdown banner shows only when all of these hold: time is left, remote config
        // enables it, today's countdown has not already finished, fewer than limitPerDay
        // countdowns have run, and the normal paywall count is above countOfferDiscount. For
        // example, with the defaults 2 and 3 and a countdown count of 1, it needs a normal count
        // of at least 3.
        val shouldDisplayCountdown = (remainingTime > 0) && (countDownConfig?.isShow == true) && isCountDownCompletedToday.not()
            && (profileViewModel.localRepository.getPaywallCountdownCount() < limitPerDay) && (profileViewModel.localRepository.getPaywallNormalCount() > countOfferDiscount)

        if (shouldDisplayCountdown) {
            binding.grBannerCountDown.makeViewVisible()
            binding.grBanner.makeViewGone()
            startCountdownTimer()
        } else {
            binding.grBannerCountDown.makeViewGone()
            binding.grBanner.makeViewVisible()
        }
    }

    private fun startCountdownTimer() {
        val remainingTime = profileViewModel.countDownTime
        try {
            // Cancelling first keeps a single timer alive. Without it, repeated calls from the
            // LiveData observer would stack timers that all write the saved time.
            countDownTimer?.cancel()
            // The timer starts from the remaining time kept in the view model, not a fixed length.
            // Each tick writes the new remainder back, so a later restart continues where this one
            // stopped.
            countDownTimer = object : CountDownTimer(remainingTime, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    profileViewModel.saveCountdownTime(millisUntilFinished)
                    val days = TimeUnit.MILLISECONDS.toDays(millisUntilFinished)
                    // The modulo keeps each field within its unit. For example, 90,061,000 ms
                    // shows as 01 day, 01 hour, 01 minute and 01 second.
                    val hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished) % 24
                    val minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) % 60
                    val seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) % 60

                    // Update the UI with the remaining time
                    with(binding) {
                        tvDay.text = String.format("%02d", days)
                        tvHours.text = String.format("%02d", hours)
                        tvMinutes.text = String.format("%02d", minutes)
                        tvSeconds.text = String.format("%02d", seconds)
                    }
                }

                // This records that today's countdown is complete and then re-evaluates the
                // banners. Because the completed-today flag is now set, the normal banner is shown
                // instead.
                override fun onFinish() {
                    profileViewModel.updateCountdownCompleted()
                    handleShowViewCountDown()
                }
            }.start()
        } catch (e: Exception) {
        }

    }

    fun getEventReminderScan(): ArrayList<EventReminderScan> {

        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART
        )

        // Only upcoming events are read, ordered by start time ascending.
        val selection = "${CalendarContract.Events.DTSTART} >= ?"
        val selectionArgs = arrayOf(System.currentTimeMillis().toString())

        val sortOrder = "${CalendarContract.Events.DTSTART} ASC"
        // When the fragment has no activity or the query returns null, an empty list is returned,
        // so nothing gets scheduled.
        activity?.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            val events = arrayListOf<EventReminderScan>()
            while (cursor.moveToNext()) {
                // The title is lowercased and the pattern is case-insensitive, so "Hotel Check-In"
                // matches. Only matching events are kept, together with their start time.
                val title = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE)).lowercase()

                val bookingPattern = Regex("(?i)(hotel|resort|inn|lodge|motel|stay|reservation|check-in|check-out)")

                if (bookingPattern.containsMatchIn(title)) {
                    val dtStart = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART))
                    events.add(EventReminderScan(title, dtStart))
                }
            }
            return events
        }
        return arrayListOf()
    }

    fun createWorker(eventReminderScan: EventReminderScan) {
        // The delay is the event start minus now. The query only returns events starting at or
        // after the query time, so the delay is normally positive. For example, an event 2 hours
        // ahead gives 7,200,000 ms.
        val delay = eventReminderScan.dtStart -  System.currentTimeMillis()

        val workRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(REDIRECT_TIMEOUT_WORK_TAG).build()

        workManager.enqueue(workRequest)
    }

    companion object {
        /**
         * These keys must match the ones the child dialogs use to post their results.
         */
        const val ENABLE_PERMISSION_KEY = "enable_permission"
        const val ENTER_CODE_REQUEST_KEY = "enter_code"
        /**
         * This tag marks every reminder worker enqueued by createWorker.
         */
        const val REDIRECT_TIMEOUT_WORK_TAG = "redirect_timeout_work"
    }
}
