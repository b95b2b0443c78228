/*
 * Shows a list of guides loaded from the repository, along with an ad container and a back button.
 * The `guides` list is handed to the adapter once and later cleared and refilled in place when the
 * load succeeds, after which the adapter is told to redraw. A progress dialog is shown before the
 * load starts and is hidden when a result or an error arrives. Tapping an entry opens the guide
 * detail screen with that guide.
 */
package com.lanvirix.android.hiddencamera.ui.guide

import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.Guide
import com.lanvirix.android.hiddencamera.databinding.ActivityGuideBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.bindError
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity

@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity(R.layout.activity_guide) {
    private val binding by viewBinding(ActivityGuideBinding::inflate)
    private val viewModel: GuideViewModel by viewModels()
    /**
     * This is the same list instance the adapter holds, so it must be changed in place rather than
     * reassigned. Other code reads entries from it by position.
     */
    val guides: ArrayList<Guide> = arrayListOf()

    override fun afterViewCreated() {
        binding.imgBack.applySystemWindowInsetsMargin()

        val guideAdapter = GuideAdapter(0, guides).apply {
            onItemClicked = { guide ->
                // An interstitial may show first; the guide opens when it closes (at once when
                // there is no ad).
                showInterstitialAds("Guide") {
                    openActivity(GuideDetailActivity::class.java) {
                        // The click callback gets the tapped guide, which is passed on as is.
                        putParcelable("guide", guide as Guide)
                    }
                }
            }
        }

        binding.recyclerviewGuide.apply {
            adapter = guideAdapter
        }

        // The dialog is shown before the flow is collected, so it stays visible for the whole
        // load.
        handleProgressDialogStatus(true)

        // The flow is collected in lifecycleScope, so collection stops when the activity is
        // destroyed.
        viewModel.repository.getAllGuidance()
            .bindError(viewModel)
            .onSuccess { response ->
                response?.data?.let {
                    // When the response or its data is null, nothing in this block runs, so the
                    // dialog stays shown and the list is unchanged.
                    handleProgressDialogStatus(isShow = false)

                    // Clearing before adding makes each emission replace the list instead of
                    // appending to it.
                    guides.clear()
                    guides.addAll(it)
                    // The whole list was replaced, so a full refresh is used instead of range
                    // updates.
                    binding.recyclerviewGuide.adapter?.notifyDataSetChanged()
                }
            }
            .onError { error ->
                handleProgressDialogStatus(isShow = false)
                handleShowError(error.message)
            }
            .launchIn(lifecycleScope)

        binding.imgBack.setOnClickListener {
            finish()
        }
    }

    /**
     * This supplies the layout's container for the ads shown by the base activity.
     */
    override val viewAds: FrameLayout get() {
        return binding.viewAds
    }
}
