/*
 * Runs an account screen with back, log-out and delete-account actions. Both account actions show
 * the host's progress dialog, track a started event with the user type, clear the stored refresh
 * token, access token and email login, set a canceled result flagged with "account_action", track
 * a finished event and leave the screen. Log-out does all of this at once. Deletion does the
 * cleanup only after the network call succeeds, and on failure it hides the dialog again. The view
 * model supplies the user type, tracking service and repository.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationEvent
import com.lanvirix.android.hiddencamera.data.tracking.auth.AuthenticationParam
import com.lanvirix.android.hiddencamera.databinding.FragmentAccountBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.bindLoading
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.setResultCanceled
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

@AndroidEntryPoint
class AccountFragment : Hilt_OTPFragment(1) {

    private val binding: FragmentAccountBinding by viewBinding(FragmentAccountBinding::bind)

    override val viewModel: AuthViewModel by viewModels()

    /**
     * Nothing happens if the fragment is detached, since both calls go through a nullable
     * activity.
     */
    fun eventBackClicked() {
        activity?.onBackPressedDispatcher?.onBackPressed()
        activity?.animationCloseRightToLeft()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.imgBack.applySystemWindowInsetsMargin()
        binding.imgBack.onClickedWithAvoidRapidAction {
            eventBackClicked()
        }

        binding.btnLogOut.onClickedWithAvoidRapidAction {
            (activity as? AuthActivity)?.handleProgressDialogStatus(true)
            val userType = viewModel.userType
            viewModel.authenticationTrackingService.trackEvent(
                AuthenticationEvent.LOGOUT_STARTED,
                mapOf(AuthenticationParam.USER_TYPE to userType)
            )

            viewModel.clearPreviousRefreshToken()
            viewModel.clearPreviousAccessToken()
            viewModel.clearPreviousEmailLogin()

            // The result code is canceled, so the "account_action" extra is what marks this result
            // as an account change.
            activity?.setResultCanceled { putExtra("account_action", true) }

            // The user type is read again after the stored tokens and email login are cleared, so
            // the finished event reports whatever the view model returns at that point, which may
            // differ from the value sent with the started event.
            val loggedOutUserType = viewModel.userType
            viewModel.authenticationTrackingService.trackEvent(
                AuthenticationEvent.LOGOUT_FINISHED,
                mapOf(AuthenticationParam.USER_TYPE to loggedOutUserType)
            )

            eventBackClicked()
        }

        binding.btnDeleteAccount.onClickedWithAvoidRapidAction {
            (activity as? AuthActivity)?.handleProgressDialogStatus(true)
            val userType = viewModel.userType
            viewModel.authenticationTrackingService.trackEvent(
                AuthenticationEvent.DELETE_STARTED,
                mapOf(AuthenticationParam.USER_TYPE to userType)
            )

            // The chain only runs once launchIn collects it in the fragment's lifecycleScope, so
            // the collection is cancelled with that lifecycle. Loading and error state are routed
            // to the view model before the success and error handlers run.
            viewModel.networkRepository.deleteAccount()
                .bindLoading(viewModel)
                .bindError(viewModel)
                .onSuccess {
                    // Only finish up while still hosted by the auth screen
                    if (activity is AuthActivity) {
                        // Credentials are cleared here only after the server reports success,
                        // unlike log-out, which clears them immediately.
                        viewModel.clearPreviousRefreshToken()
                        viewModel.clearPreviousAccessToken()
                        viewModel.clearPreviousEmailLogin()

                        val deletedUserType = viewModel.userType
                        viewModel.authenticationTrackingService.trackEvent(
                            AuthenticationEvent.DELETE_FINISHED,
                            mapOf(AuthenticationParam.USER_TYPE to deletedUserType)
                        )

                        // The result and extra are the same as for log-out, so the caller sees
                        // both account actions the same way.
                        activity?.setResultCanceled { putExtra("account_action", true) }
                        eventBackClicked()
                    }
                }
                .onError {
                    (activity as? AuthActivity)?.handleProgressDialogStatus(false)
                }
                .launchIn(lifecycleScope)
        }
    }

    companion object
}
