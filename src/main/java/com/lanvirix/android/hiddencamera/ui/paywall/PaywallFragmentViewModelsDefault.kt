/*
 * Returns objects on demand through a zero-argument function. Each instance holds an integer id
 * and an object, and invoking it either returns that object cast to one specific class or calls a
 * wrapped instance of this class and returns its result cast to ViewModelStoreOwner. Instances
 * nest, so a forwarding outer instance wraps an inner one whose id picks the concrete class.
 * Nothing is cached: every invoke repeats the casts, and a mismatched id and object throw
 * ClassCastException only when invoked.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.ViewModelStoreOwner

import com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content.ReportContentDialogFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.report.ReportNewSpyFragment
import com.lanvirix.android.hiddencamera.ui.news.report.community.search.SearchReportDialogFragment
import com.lanvirix.android.hiddencamera.ui.news.videos.NewsVideoFragment
import com.lanvirix.android.hiddencamera.ui.profile.ProfileFragment
import com.lanvirix.android.hiddencamera.ui.profile.RequestCalendarPermissionDialogFragment
import com.lanvirix.android.hiddencamera.ui.rating.EnjoyDialogFragment
import com.lanvirix.android.hiddencamera.ui.rating.RateDialogFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralClaimRewardDialogFragment
import com.lanvirix.android.hiddencamera.ui.referral.ReferralCodeDialogFragment

import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 0 and implements () -> Any?, so an instance fits wherever a
 * no-argument function returning Any? is expected.
 */
class PaywallFragmentViewModelsDefault(private val classId: Int, private val thisViewModels: Any) :
    Lambda<Any?>(0), () -> Any? {
    /**
     * Ids 0, 1, 3, 5, 7, 9, 11, 14, 16, 18, 20, 22, 24, 26 and 28 return thisViewModels cast to
     * the named class. Ids 2, 4, 6, 8, 10, 12, 13, 15, 17, 19, 21, 23, 25, 27 and every unlisted
     * value forward to a wrapped instance.
     */
    override fun invoke(): Any? {
        return when (classId) {
            0 -> {
                thisViewModels as PaywallFragment
            }

            1 -> {
                thisViewModels as ReportContentDialogFragment
            }

            // Example: an instance with id 2 wrapping one with id 0 and a PaywallFragment returns
            // that fragment, cast first to PaywallFragment and then to ViewModelStoreOwner.
            2 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            3 -> {
                thisViewModels as ReportNewSpyFragment
            }

            4 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            5 -> {
                thisViewModels as SearchReportDialogFragment
            }

            6 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            7 -> {
                thisViewModels as NewsVideoFragment
            }

            8 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            9 -> {
                thisViewModels as PaywallCountDownFragment
            }

            10 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            11 -> {
                thisViewModels as PaywallFirstOptionFragment
            }

            12 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            // Ids 12 and 13 both forward; no direct cast lies between them.
            13 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            14 -> {
                thisViewModels as PaywallSaleFragment
            }

            15 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            16 -> {
                thisViewModels as PremiumDialogFragment
            }

            17 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            18 -> {
                thisViewModels as ProfileFragment
            }

            19 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            20 -> {
                thisViewModels as RequestCalendarPermissionDialogFragment
            }

            21 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            22 -> {
                thisViewModels as EnjoyDialogFragment
            }

            23 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            24 -> {
                thisViewModels as RateDialogFragment
            }

            25 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            26 -> {
                thisViewModels as ReferralClaimRewardDialogFragment
            }

            27 -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }

            // 28 is the highest listed id; negative ids and anything above 28 take the forwarding
            // branch below, which needs thisViewModels to be another instance of this class.
            28 -> {
                thisViewModels as ReferralCodeDialogFragment
            }

            else -> {
                (thisViewModels as PaywallFragmentViewModelsDefault).invoke() as ViewModelStoreOwner
            }
        }
    }
}
