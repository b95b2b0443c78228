/*
 * Hosts MoreFragment inside an ad-enabled activity and gives the binding's viewAds frame as the ad
 * container.
 */
package com.lanvirix.android.hiddencamera.ui.more

import android.os.Bundle
import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.google.android.gms.internal.ads.nq0
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MoreActivity : BaseAdsActivity() {

    // view binding delegate for the activity layout
    private val binding by nq0.b(this, MoreBindingInflater)
    override fun getAdContainer(): FrameLayout = binding.viewAds

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupContentView()
        // Adding the fragment only on a fresh start avoids a second MoreFragment after recreation,
        // because the fragment manager restores the existing one.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.frContainer, MoreFragment())
                .commit()
        }
    }

    /**
     * Left empty because onCreate already sets the content view and adds the fragment.
     */
    override fun initViews() {
    }
}
