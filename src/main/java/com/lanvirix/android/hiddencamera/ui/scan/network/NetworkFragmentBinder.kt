/*
 * Function object that turns an inflated fragment view into its generated FragmentNetworkBinding,
 * for callers expecting a view-to-binding factory.
 */
package com.lanvirix.android.hiddencamera.ui.scan.network

import android.view.View
import com.lanvirix.android.hiddencamera.databinding.FragmentNetworkBinding

object NetworkFragmentBinder : (View) -> FragmentNetworkBinding {

    override fun invoke(view: View): FragmentNetworkBinding {
        return FragmentNetworkBinding.bind(view)
    }
}
