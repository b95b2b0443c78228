/*
 * Runs the Credential Manager request for Google sign-in as the coroutine block launched from
 * LoginFragment and passes any response to handleSignIn. Each failure path hides the progress
 * dialog. Exceptions, including the user dismissing the picker, are also tracked as a skipped
 * permission.
 */
package com.lanvirix.android.hiddencamera.ui.auth

import android.util.Log
import androidx.credentials.GetCredentialRequest
import kotlinx.coroutines.CoroutineScope

class LoginFragmentRequestSignInWithGoogle(private val fragment: LoginFragment, private val request: GetCredentialRequest) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            fragment.credentialManager?.getCredential(
                context = fragment.requireContext(), request = request
            )?.also { fragment.handleSignIn(it) } ?: run {
                (fragment.activity as? AuthActivity)?.handleProgressDialogStatus(false)
                Log.d("LoginFragment", "requestSignInWithGoogle: result is null")
            }
        } catch (e: Exception) {
            (fragment.activity as? AuthActivity)?.handleProgressDialogStatus(false)

            fragment.viewModel.trackPermissionSkip(
                userType = fragment.viewModel.userType,
            )
            Log.d("LoginFragment", "requestSignInWithGoogle: $e ")
        }
    }
}
