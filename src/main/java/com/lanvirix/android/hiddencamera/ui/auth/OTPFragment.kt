/*
 * Runs the email one-time-code step of sign-in: it reads the email and login start time from its
 * arguments, shows a resend countdown, and on Continue sends the code through enterVerifyCode. If
 * that succeeds, enterLoginOTP is called. It stores the access token, refresh token and email in
 * localRepository, registers an FCM token through AuthActivity, tracks a finished signup or login
 * with elapsed seconds, and then calls handleCheckReferralCodeAccepts. A failure at either stage
 * is tracked with the elapsed time, and only a failed verify shows the invalid-code label. The
 * shared timer is started when the view is created and on resend, and cancelled in onDestroyView.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.*
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.databinding.FragmentOtpBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

@AndroidEntryPoint
class OTPFragment : Hilt_OTPFragment(0) {
    val binding by viewBinding(FragmentOtpBinding::bind)
    private val authViewModel: AuthViewModel by viewModels()
    /**
     * Base-class code that reads viewModel gets the same AuthViewModel instance that this fragment
     * uses.
     */
    override val viewModel: BaseViewModel
        get() = authViewModel

    /**
     * Filled in onViewCreated from the "email" argument. It stays empty when that argument is
     * missing.
     */
    private var email = ""
    /**
     * This constructor gives a 30-second timer with classId 0, so its ticks and finish only touch
     * tvResendCode.
     */
    private val timer: OTPFragmentTimer = OTPFragmentTimer(this)

    /**
     * The timer holds a reference to this fragment, so it is cancelled here to stop ticks from
     * touching a destroyed view; onViewCreated starts it again.
     */
    override fun onDestroyView() {
        timer.cancel()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one written by newInstance.
        email = arguments?.getString("email") ?: ""
        binding.imgBack.applySystemWindowInsetsMargin(bottom = true)
        activity?.let {
            it.hideKeyboardWhenTouchOutSide(binding.rootView)
        }

        // Resend stays disabled and grey until this countdown finishes and onFinish re-enables it.
        timer.start()
        binding.tvEmailSend.text = getString(R.string.otp_enter_code_desc, email)
        binding.tvEmailSend.highlight(text = email, colorResId = R.color.colorBlue)

        binding.imgBack.onClickedWithAvoidRapidAction {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnContinue.onClickedWithAvoidRapidAction {
            // Continue is only enabled for non-blank text, so the code sent is never blank; it may
            // still contain spaces.
            val code = binding.edtOTP.text.toString()
            authViewModel.enterVerifyCode(email, code).onSuccess {
                // A missing token is stored as an empty string. The token is written before
                // enterLoginOTP starts, so it is already in localRepository when that call runs.
                val token = it.data?.accessToken ?: ""
                authViewModel.localRepository.accessToken = token

                // A missing code counts as 200, which takes the login branch below; only 201 is
                // tracked as a signup.
                val statusCode: Int = it.code ?: 200

                authViewModel.enterLoginOTP()
                    .onSuccess {
                        val token = it.data?.accessToken ?: ""
                        authViewModel.localRepository.accessToken = token

                        val refreshToken = it.data?.refreshToken ?: ""
                        authViewModel.localRepository.refreshToken = refreshToken

                        // This may be null, and it replaces whatever email localRepository held.
                        val email = it.data?.user?.email

                        authViewModel.localRepository.email = email

                        (activity as? AuthActivity)?.apply {
                            FirebaseMessaging.getInstance()
                                .token
                                .addOnCompleteListener { task ->
                                    if (!task.isSuccessful) {
                                        // A failed token fetch skips registration silently. The
                                        // listener runs later, so the tracking and referral steps
                                        // below do not wait for it.
                                        return@addOnCompleteListener
                                    }

                                    // Get new FCM registration token
                                    val token = task.result
                                    registerDeviceToken(token)
                                }

                            val end = System.currentTimeMillis()
                            val start: Long = arguments?.getLong("start_login_time") ?: 0L
                            // Integer division truncates, e.g. start 10_000 and end 55_500 gives
                            // 45 seconds.
                            val duration = (end - start) / 1000
                            
                            if (statusCode == 201) {
                                // This is signup flow
                                val userType = authViewModel.userType
                                authViewModel.authenticationTrackingService.trackEvent(
                                    AuthenticationEvent.EMAIL_FINISHED_SIGNUP,
                                    mapOf(
                                        AuthenticationParam.USER_TYPE to userType,
                                        AuthenticationParam.DURATION to duration
                                    )
                                )
                            } else {
                                // This is login flow
                                val userType = authViewModel.userType
                                authViewModel.authenticationTrackingService.trackEvent(
                                    AuthenticationEvent.EMAIL_FINISHED_LOGIN,
                                    mapOf(
                                        AuthenticationParam.USER_TYPE to userType,
                                        AuthenticationParam.DURATION to duration
                                    )
                                )
                            }
                            
                            // Runs after tracking, whatever the outcome of the FCM token request.
                            handleCheckReferralCodeAccepts()
                        }
                    }
                    .onError {
                        // Track failed login after OTP
                        val userType = authViewModel.userType
                        // Falls back to the generic error text when the error has no message.
                        val errorReason = it.message ?: getString(R.string.common_error_msg)
                        val end = System.currentTimeMillis()
                        val start = arguments?.getLong("start_login_time") ?: 0L
                        val duration = (end - start) / 1000
                        // Unlike a failed verify, this failure leaves the invalid-code label
                        // hidden.
                        authViewModel.trackEmailFailed(duration, userType, errorReason)
                    }
                    .launchIn(lifecycleScope)
            }.onError {
                // Track failed OTP entry
                val userType = authViewModel.userType
                val errorReason = it.message ?: getString(R.string.common_error_msg)
                val end = System.currentTimeMillis()
                val start = arguments?.getLong("start_login_time") ?: 0L
                val duration = (end - start) / 1000
                authViewModel.trackEmailFailed(duration, userType, errorReason)
                // Nothing here hides the label again, so it stays visible after the user edits the
                // code.
                binding.tvInvalidCode.makeViewVisible()
            }.launchIn(lifecycleScope)
        }

        binding.tvResendCode.onClickedWithAvoidRapidAction {
            // Track resend OTP
            val userType = authViewModel.userType
            authViewModel.authenticationTrackingService.trackEvent(
                AuthenticationEvent.EMAIL_RESEND_OTP,
                mapOf(AuthenticationParam.USER_TYPE to userType)
            )
            
            // The countdown is restarted, and clearing the field makes the watcher disable
            // Continue.
            timer.start()
            binding.edtOTP.setText("")
            // The new login request is collected only for its side effect; its success and error
            // are both ignored.
            authViewModel.login(AuthRequest(email))
                .onSuccess { }
                .onError { }
                .launchIn(lifecycleScope)
        }

        //region Edit Text Handle
        binding.edtOTP.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Whitespace-only input counts as blank and keeps the button disabled.
                binding.btnContinue.isEnabled = s.isNullOrBlank().not()
            }
        })
        //endregion

        // Track screen view for OTP input
        val userType = authViewModel.userType
        authViewModel.authenticationTrackingService.trackEvent(
            AuthenticationEvent.EMAIL_ENTER_OTP,
            mapOf(AuthenticationParam.USER_TYPE to userType)
        )
        
        lifecycleScope.launch {
            delay(500)
            requireActivity().showKeyboard(binding.edtOTP)
        }
    }

    companion object {
        /**
         * The argument keys match the ones read in onViewCreated and in the duration calculations.
         */
        fun newInstance(email: String, startLoginTime: Long) = OTPFragment().apply {
            arguments = bundleOf("email" to email, "start_login_time" to startLoginTime)
        }
    }
}
