/*
 * Runs the login screen, offering Google sign-in through Credential Manager, Facebook login and an
 * email OTP request. onViewCreated wires the views, builds the Google option and registers the
 * Facebook callback, and only then stamps startLoginTime, which the outcome handlers use to report
 * elapsed seconds. Each action shows the activity's progress dialog first. A separate callback
 * class that takes this fragment handles each result, which is why some members are internal.
 * Backend calls return flows that get success and error handlers and are then collected in
 * lifecycleScope.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.hideKeyboardWhenClickOutside
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.network.request.AuthRequest
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.NoInternetDialogFragment
import com.lanvirix.android.hiddencamera.ui.web.WebActivity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class LoginFragment : Hilt_OTPFragment(2) {
    /**
     * Internal so the coroutine block that runs the Google request can reach it; null until
     * onViewCreated runs.
     */
    internal var credentialManager: CredentialManager? = null
    private var signInWithGoogleOption: GetSignInWithGoogleOption? = null

    private var callbackManager: CallbackManager? = null
    private var loginManager: LoginManager? = null
    /**
     * Epoch milliseconds; handlers subtract it from the current time and divide by 1000, so 4,500
     * ms elapsed is reported as 4 seconds.
     */
    internal var startLoginTime: Long = 0

    private val binding by viewBinding(LoginBindingFactory)
    override val viewModel: AuthViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.hideKeyboardWhenClickOutside(binding.root) {}

        binding.imgBack.applySystemWindowInsetsMargin(top = true)
        binding.imgBack.onClickedWithAvoidRapidAction {
            activity?.onBackPressedDispatcher?.onBackPressed()
            activity?.animationCloseRightToLeft()
        }

        binding.viewGoogle.onClickedWithAvoidRapidAction {
            handleGoogleClick()
        }
        binding.viewFacebook.onClickedWithAvoidRapidAction {
            handleFacebookClick()
        }
        binding.btnContinue.onClickedWithAvoidRapidAction {
            eventRequestOTPClicked()
        }
        // Any edit to the email field hides the invalid-email message.
        binding.edtMail.addTextChangedListener {
            binding.tvInvalidEmail.isVisible = false
        }
        // The privacy link passes support_type 2 to WebActivity while the terms link passes no
        // extras, the only difference between the two launches here.
        binding.tvPrivacy.onClickedWithAvoidRapidAction {
            activity?.openActivity(WebActivity::class.java) { putInt("support_type", 2) }
        }
        binding.tvTerm.onClickedWithAvoidRapidAction {
            activity?.openActivity(WebActivity::class.java) {}
        }
        // The sign-in option carries the web client ID from resources as the server client ID for
        // the Google ID token.
        credentialManager = CredentialManager.create(requireContext())
        signInWithGoogleOption =
            GetSignInWithGoogleOption.Builder(getString(R.string.default_web_client_id)).build()

        // setup fb
        FacebookSdk.sdkInitialize(requireActivity())
        loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        // Must be registered before handleFacebookClick starts a login, because
        // logInWithReadPermissions delivers its results here through callbackManager. Cancel and
        // error hide the progress dialog, and success sends the access token to the backend.
        loginManager?.registerCallback(
            callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    requestSignUpWithFacebook(result)
                }

                override fun onCancel() {
                    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                }

                override fun onError(error: FacebookException) {
                    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    handleShowError(error.message)
                }
            }
        )

        startLoginTime = System.currentTimeMillis()
    }

    /**
     * Exchanges the Facebook access token for app tokens; collection runs in lifecycleScope and
     * stops when the fragment is destroyed.
     */
    private fun requestSignUpWithFacebook(loginResult: LoginResult) {
        viewModel.requestLoginWithFaceBook(
            AuthRequest(accessToken = loginResult.accessToken.token)
        ).onSuccess(LoginFragmentRequestSignUpWithFacebook(this))
            .onError(LoginFragmentRequestSignUpWithFacebookError(this))
            .launchIn(lifecycleScope)
    }

    /**
     * Runs inside the try block of LoginFragmentRequestSignInWithGoogle, so a failure in
     * createFrom lands in that block's catch.
     */
    internal fun handleSignIn(response: GetCredentialResponse) {
        val googleIdTokenCredential = GoogleIdTokenCredential.createFrom(response.credential.data)
        requestLoginWithGoogle(googleIdTokenCredential.idToken)
    }

    private fun requestLoginWithGoogle(idToken: String) {
        viewModel.requestLoginWithGoogle(
            AuthRequest(idToken = idToken)
        ).onSuccess(LoginFragmentRequestLoginWithGoogleSuccess(this))
            .onError(LoginFragmentRequestLoginWithGoogleError(this))
            .launchIn(lifecycleScope)
    }

    /**
     * The Google start and the permission request are tracked before the connectivity check, so
     * both are recorded even when offline.
     */
    private fun handleGoogleClick() {
        (activity as? AuthActivity)?.handleProgressDialogStatus(true)
        viewModel.trackGoogleStarted(userType = viewModel.userType)
        viewModel.trackPermissionRequested(userType = viewModel.userType)

        // Only start the credential request when the active network has internet capability
        val connectivityManager =
            requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // False when there is no active network or no capabilities for it, because the null result
        // does not equal true; with no active network at all, the result is false.
        val isConnected = connectivityManager.activeNetwork?.let { network ->
            connectivityManager.getNetworkCapabilities(network)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } == true

        if (isConnected) {
            // Runs only when the option was built in onViewCreated; the request itself runs in
            // lifecycleScope through LoginFragmentRequestSignInWithGoogle.
            signInWithGoogleOption?.let { option ->
                val request = GetCredentialRequest.Builder().addCredentialOption(option).build()
                lifecycleScope.launch(block = LoginFragmentRequestSignInWithGoogle(this, request))
            }
        } else {
            // The progress shown above is taken down once the user has read the notice.
            NoInternetDialogFragment.showActionConfirm(childFragmentManager, viewLifecycleOwner) {
                (activity as? AuthActivity)?.handleProgressDialogStatus(false)
            }
        }
    }

    /**
     * Asks for openid, email and public_profile; the outcome arrives in the callback registered in
     * onViewCreated.
     */
    private fun handleFacebookClick() {
        (activity as? BaseActivity)?.handleProgressDialogStatus(true)
        callbackManager?.let { manager ->
            loginManager?.logInWithReadPermissions(
                requireActivity(), manager, listOf("openid", "email", "public_profile")
            )
        }
    }

    /**
     * Sends the field's text as typed and passes the same string to OtpRequestSuccess, so the OTP
     * screen gets the address that was requested.
     */
    private fun eventRequestOTPClicked() {
        (activity as? AuthActivity)?.handleProgressDialogStatus(true)
        viewModel.trackEmailStarted(userType = viewModel.userType)

        val email = binding.edtMail.text.toString()
        viewModel.login(AuthRequest(email = email))
            .onSuccess(OtpRequestSuccess(this, email))
            .onError(OtpRequestError(this))
            .launchIn(lifecycleScope)
    }

    companion object
}
