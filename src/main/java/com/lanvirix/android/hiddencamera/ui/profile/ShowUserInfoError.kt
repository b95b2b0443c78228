/*
 * Shows a user-info error through the host BaseActivity and falls back to the common error string
 * when the message is null. It does nothing if the host is not a BaseActivity.
 */
package com.lanvirix.android.hiddencamera.ui.profile

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.error.ErrorModel
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity

fun ProfileFragment.showUserInfoError(error: ErrorModel) {
    (activity as? BaseActivity)?.handleShowError(error.message ?: getString(R.string.common_error_msg))
}
