/*
 * Profile screen that shows account, premium and reminder state and sends every tap to a shared
 * handler chosen by id. onViewCreated draws the premium banner and the account section, and
 * schedules notification work for new calendar stay events when reminders are on. It also wires
 * the click handlers and fragment-result listeners, and observes the paywall and login LiveData.
 * Signed-in users get user info and referral status as flows collected in the view lifecycle
 * scope, while signed-out users have their trial data cleared. A countdown banner appears only
 * when stored counters and remote config allow it, and its timer is cancelled on stop and destroy
 * and restarted on resume.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import android.os.Bundle
import android.os.CountDownTimer
import android.provider.CalendarContract
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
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
import com.lanvirix.android.hiddencamera.ui.auth.OTPFragmentTimer
import com.lanvirix.android.hiddencamera.ui.paywall.BillingHelper
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallCountDownLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.utils.LiveDataCombiner
import com.lanvirix.android.hiddencamera.utils.UserLoginLiveData
import com.lanvirix.android.hiddencamera.utils.remote.RemoteConfigManager
import com.lanvirix.android.hiddencamera.worker.NotificationWorker
import com.google.android.ump.UserMessagingPlatform
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.expiredDayToDateTime
import com.lanvirix.android.hiddencamera.arch.extensions.getAndroidDeviceId
import com.lanvirix.android.hiddencamera.arch.extensions.isUserTrialWithEndDate
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

@AndroidEntryPoint
class ProfileFragment : Hilt_OTPFragment(19) {

    val binding by viewBinding(FragmentProfileBinding::bind)


    private val profileViewModel: ProfileViewModel by viewModels()

    @Inject
    lateinit var workManager: WorkManager

    /**
     * Stays null until startCountdownTimer first runs. cancel() never resets it to null, so once a
     * timer exists, onResume treats the field as a flag and starts a fresh one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Hands the base class the same fragment-scoped ProfileViewModel that the rest of this class
     * uses.
     */
    override val viewModel: ProfileViewModel get() {
        return profileViewModel
    }

    /**
     * The upcoming stay events in the calendar, read afresh on each access.
     */
    val eventReminderScan: List<EventReminderScan>
        get() = getEventReminderScan()

    /**
     * Stops any remaining ticks once the fragment is destroyed; the stale reference is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }


    override fun onResume() {
        super.onResume()
        // The restart reads the saved remaining time again rather than continuing the cancelled
        // timer, so time that passed while stopped depends on what the ticks wrote back.
        if (countDownTimer != null) {
            startCountdownTimer()  // Resume countdown if needed
        }
    }

    /**
     * Pauses the countdown while the screen is not visible; onResume brings it back.
     */
    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    /**
     * A non-empty access token counts as signed in. If the stored email is null, the account line
     * is filled with an empty value rather than failing.
     */
    fun handleDisplayAccountUI() {
        binding.apply {
            if (profileViewModel.accessToken.isNotEmpty()) {
                val email = profileViewModel.localRepository.getEmailLogin() ?: ""
                tvtYourAccount.text = getString(R.string.your_account, email)
                tvtYourAccount.makeViewVisible()
                grSignIn.makeViewGone()

                // Using != true means a missing PaywallManager instance counts as not purchased,
                // so user info is still fetched.
                if (PaywallManager.getInstance()?.isPurchased != true) {
                    requestUserInfo()
                }
                // Every signed-in draw rechecks referral status, without forcing a new token.
                handleCheckUserStatus(false)
            } else {
                tvtYourAccount.makeViewGone()
                grSignIn.makeViewVisible()
                binding.grReward.makeViewVisible()
                // Passing null sends handleCheckUserTrial straight to clearUserTrialData.
                handleCheckUserTrial(null)
            }

            // The reminder label follows the view model flag in both the signed-in and signed-out
            // branches.
            tvReminderStatus.text = getString(
                if (profileViewModel.isReminder)
                    R.string.reminder_status_on
                else
                    R.string.reminder_status_off
            )
        }
    }

    /**
     * Purchased users lose the upgrade banner and get the premium label; everyone else, including
     * the case with no PaywallManager instance, sees the free state.
     */
    fun handlePremiumView() {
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

    /**
     * The flow is collected in the view lifecycle scope, so it stops when the view is destroyed.
     * Success goes to handleUserInfoResponse and errors go to showUserInfoError.
     */
    private fun requestUserInfo() {
        profileViewModel.getUserInfo()
            .onSuccess { handleUserInfoResponse(it) }
            .onError { showUserInfoError(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    // Results of the screens opened from here; ProfileFragmentExternalSyntheticLambda4 handles
    // each by its id.
    val accountLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentExternalSyntheticLambda4(this, 2))
    /**
     * These field initialisers run at construction, which meets the Activity Result API rule that
     * launchers be registered before the fragment is created. Ids 2 to 6 are distinct from ids 0
     * and 1, which the fragment-result listeners use.
     */
    val accountForGiftLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentExternalSyntheticLambda4(this, 3))
    val accountForRewardLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentExternalSyntheticLambda4(this, 4))
    val countDownLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentExternalSyntheticLambda4(this, 5))
    val historyLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ProfileFragmentExternalSyntheticLambda4(this, 6))

    /**
     * A non-null value is tested with isUserTrialWithEndDate. The result is written as the
     * purchase flag, pushed to the paywall LiveData, used to query products, and used to pick the
     * stored user type.
     */
    fun handleCheckUserTrial(userTrial: String?) {
        if (userTrial != null) {
            val isUserTrial = userTrial.isUserTrialWithEndDate()
            PaywallManager.getInstance()?.isPurchased = isUserTrial
            // The combiner observed in onViewCreated also watches this value, so changing it
            // redraws through handler id 0.
            PaywallStatusLiveData.getInstance().value = isUserTrial
            BillingHelper.getInstance()?.queryAllProducts { ProfileFragmentProductListHandler(isUserTrial, 0)(it) }
            if (isUserTrial) {
                // When the date cannot be converted, the stored unlock time is left unchanged; the
                // user type is still set to trial.
                userTrial.expiredDayToDateTime()?.let { unlockDay ->
                    profileViewModel.localRepository.setReferralUnlockTime(unlockDay)
                }
                profileViewModel.localRepository.setUserType(UserTypeParam.TRIAL.paramName)
            } else {
                profileViewModel.localRepository.setReferralUnlockTime("")
                if (PaywallManager.getInstance()?.isPurchased == true) {
                    profileViewModel.localRepository.setUserType(UserTypeParam.PREMIUM.paramName)
                } else {
                    profileViewModel.localRepository.setUserType(UserTypeParam.FREE.paramName)
                }
            }
        } else {
            // A null trial value, as passed by the signed-out path, goes to clearUserTrialData
            // instead.
            clearUserTrialData()
        }
    }

    /**
     * Reads the referral status; checkUserStatus offers the code dialog (showReferral) or shows the
     * reward row when no referral code has been accepted yet.
     */
    fun handleCheckUserStatus(isForceGetToken: Boolean) {
        // The device id is the request input. Errors are ignored, so a failed call leaves the
        // screen as already drawn.
        profileViewModel.getReferralStatus(requireActivity().getAndroidDeviceId())
            .onSuccess { checkUserStatus(it, isForceGetToken, this) }
            .onError { }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgGift.apply {
            applySystemWindowInsetsMargin()
        }
        UserMessagingPlatform.getConsentInformation(requireContext())

        // The premium banner and then the account section are drawn before any listeners are
        // attached.
        handlePremiumView()

        handleDisplayAccountUI()

        // Only stored-list misses get a worker. For example, with stored [A, B] and calendar [B,
        // C], one worker is made for C and the stored list becomes [B, C], so a later run skips
        // all three.
        if(profileViewModel.isReminder){
            val newAllEventList = getEventReminderScan()
            newAllEventList.filterNot { it in profileViewModel.getEventReminderScan() }.map {
                createWorker(it)
            }
            profileViewModel.setEventReminderScan(newAllEventList)
        }

        // Inside this block, this is the binding, which is why the handlers are built with
        // this@ProfileFragment.
        with(binding) {
            // Each control's action is the handler branch with its id.
            viewSignIn.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 1)(it) }
            // Signed in, the sign-in row is hidden; the account line opens the account screen instead.
            tvtYourAccount.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 1)(it) }
            // Click ids run from 1 to 14, skipping 0 and 8, which the LiveData observers below
            // use.
            viewRatting.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 2)(it) }
            viewShare.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 3)(it) }
            viewPolicy.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 4)(it) }
            viewTerm.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 5)(it) }
            viewReminder.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 6)(it) }
            imgBackgroundBanner.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 7)(it) }
            viewHistory.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 9)(it) }
            viewReward.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 10)(it) }
            imgBannerCountDown.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 11)(it) }
            btnGetNow.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 12)(it) }
            imgGift.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 13)(it) }
            viewGuide.onClickedWithAvoidRapidAction { ProfileFragmentEventHandler(this@ProfileFragment, 14)(it) }

            // The reminder sheet and the referral code dialog report back here.
            childFragmentManager.setFragmentResultListener(ENTER_CODE_REQUEST_KEY, viewLifecycleOwner, ProfileFragmentExternalSyntheticLambda4(this@ProfileFragment, 0))
            // Both listeners are tied to viewLifecycleOwner, so they are removed when the view is
            // destroyed. They only receive results sent to the child fragment manager under these
            // keys.
            childFragmentManager.setFragmentResultListener(ENABLE_PERMISSION_KEY, viewLifecycleOwner, ProfileFragmentExternalSyntheticLambda4(this@ProfileFragment, 1))

            // Fires handler id 0 when the combiner emits for either the paywall status or the
            // countdown LiveData.
            LiveDataCombiner(
                PaywallStatusLiveData.getInstance(),
                PaywallCountDownLiveData.getInstance()
            ).observe(viewLifecycleOwner) { ProfileFragmentEventHandler(this@ProfileFragment, 0)(it) }

            // A login change can change the account and trial state, so that part is redrawn.
            UserLoginLiveData.getInstance().observe(viewLifecycleOwner) { ProfileFragmentEventHandler(this@ProfileFragment, 8)(it) }
        }
    }

    /**
     * Remote config defaults are 2 and 3 when config is missing, and a missing isShow hides the
     * countdown. For example, remaining 60000 ms, isShow true, not completed today, countdown
     * count 1 < 3 and normal count 3 > 2 shows it. A normal count of exactly 2 hides it because
     * the test is strict.
     */
    fun handleShowViewCountDown() {
        val isPurchased = PaywallManager.getInstance()?.isPurchased == true
        if(isPurchased){
            binding.grBannerCountDown.makeViewGone()
            binding.grBanner.makeViewGone()

            // Purchased users get both banners hidden and any running timer cancelled.
            countDownTimer?.cancel()
            return
        }

        val countDownConfig = RemoteConfigManager.getInstance()?.getPaywallCountDownConfig()
        val countOfferDiscount = countDownConfig?.showOfferDiscount ?: 2
        val limitPerDay = countDownConfig?.limitedPerDay ?: 3
        val isCountDownCompletedToday = profileViewModel.localRepository.isCountdownCompletedToday()
        val remainingTime = profileViewModel.localRepository.getRemainingCountDownTime()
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

    /**
     * Cancelling first ensures only one timer ticks. The remaining time is reread so each restart
     * begins from the latest saved value.
     */
    private fun startCountdownTimer() {
        val remainingTime = profileViewModel.localRepository.getRemainingCountDownTime()
        countDownTimer?.cancel()
        binding.tvExpired.makeViewVisible()
        // The timer starts from the saved remaining time; each tick writes it back.
        countDownTimer = OTPFragmentTimer(remainingTime, this, 4).start()
    }

    /**
     * Queries the Calendar provider for events starting now or later, in ascending start order,
     * and keeps those whose titles match stay-related words. The READ_CALENDAR permission must be
     * granted, or the provider throws SecurityException.
     */
    fun getEventReminderScan(): ArrayList<EventReminderScan> {

        val projection = arrayOf(
            CalendarContract.Events._ID,
            CalendarContract.Events.TITLE,
            CalendarContract.Events.DTSTART
        )

        // DTSTART is in epoch milliseconds, so the bound argument is the current time in the same
        // unit.
        val selection = "${CalendarContract.Events.DTSTART} >= ?"
        val selectionArgs = arrayOf(System.currentTimeMillis().toString())

        val sortOrder = "${CalendarContract.Events.DTSTART} ASC"
        activity?.contentResolver?.query(
            CalendarContract.Events.CONTENT_URI, projection, selection, selectionArgs, sortOrder
        )?.use { cursor ->
            val events = arrayListOf<EventReminderScan>()
            while (cursor.moveToNext()) {
                // Titles are lowercased, and a missing title becomes blank, which never matches.
                val title = cursor.getString(cursor.getColumnIndexOrThrow(CalendarContract.Events.TITLE))?.lowercase() ?: ""

                // The pattern is rebuilt for each row, and containsMatchIn matches anywhere in the
                // title. So "grand hotel check-in" matches, and "dinner" also matches through
                // "inn".
                val bookingPattern = Regex("(?i)(hotel|resort|inn|lodge|motel|stay|reservation|check-in|check-out)")

                if (bookingPattern.containsMatchIn(title)) {
                    val dtStart = cursor.getLong(cursor.getColumnIndexOrThrow(CalendarContract.Events.DTSTART))
                    events.add(EventReminderScan(title, dtStart))
                }
            }
            // Returning from inside use still closes the cursor.
            return events
        }
        // Reached when the fragment has no activity or the query returns a null cursor.
        return arrayListOf()
    }

    /**
     * Delay is start minus now; an event two hours ahead gives 7,200,000 ms. Each call enqueues a
     * new request, so callers must avoid passing the same event twice, as onViewCreated does with
     * its stored list.
     */
    fun createWorker(eventReminderScan: EventReminderScan) {
        val delay = eventReminderScan.dtStart -  System.currentTimeMillis()

        val workRequest = OneTimeWorkRequest.Builder(NotificationWorker::class.java).setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .addTag(REDIRECT_TIMEOUT_WORK_TAG).build()

        workManager.enqueue(workRequest)
    }

    /**
     * The first two are fragment-result keys for the listeners in onViewCreated; the third is the
     * tag every reminder work request carries.
     */
    companion object {
        const val ENABLE_PERMISSION_KEY = "enable_permission"
        const val ENTER_CODE_REQUEST_KEY = "enter_code"
        const val REDIRECT_TIMEOUT_WORK_TAG = "redirect_timeout_work"
    }
}
