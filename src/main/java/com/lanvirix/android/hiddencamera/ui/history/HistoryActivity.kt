/*
 * Hosts a single HistoryFragment in a container. It adds inset spacing to the back button and the
 * ad strip, and closes when back is tapped.
 */
package com.lanvirix.android.hiddencamera.ui.history

import android.widget.FrameLayout
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityHistoryBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.addFragment
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class HistoryActivity : Hilt_HistoryActivity(R.layout.activity_history) {
    /**
     * Public, so code outside this activity can reach the binding.
     */
    val binding by viewBinding(ActivityHistoryBinding::inflate)
    override val viewAds: FrameLayout get() = binding.viewAds

    override fun afterViewCreated() {
        binding.apply {
            imgBack.applySystemWindowInsetsMargin(true)
            // Called with its default arguments, unlike the guide screen, which passes bottom =
            // true.
            viewAds.applySystemWindowInsetsPadding()

            // The fragment is added only when none is already in the container.
            if (supportFragmentManager.findFragmentById(frContainer.id) == null) {
                // After recreation, such as a rotation, the fragment manager restores the earlier
                // HistoryFragment itself. Adding it again would stack a second copy.
                addFragment(frContainer.id, HistoryFragment())
            }

            imgBack.onClickedWithAvoidRapidAction {
                finish()
            }
        }
    }
}
