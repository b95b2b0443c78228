package com.lanvirix.android.hiddencamera.ui.referral

import com.lanvirix.android.hiddencamera.data.error.ErrorModel

/**
 * Class này dùng để xử lý case get thất bại account
 */
internal class ReferralInvitedSuccessFragmentRequestUserInfo2 constructor(
    private val fragment: ReferralInvitedSuccessFragment
) : Function1<ErrorModel?, Unit> {

    /**
     * Any failure, including a null error, simply closes the host activity.
     */
    override fun invoke(error: ErrorModel?) {
        fragment.requireActivity().finish()
    }
}
