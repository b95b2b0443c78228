/*
 * Onboarding screen that plays a demo video and offers a Next button leading on to the main
 * screen. A tap on Next asks the observer for a purchase at the onboarding store point. Whether
 * the user buys or hits the limit, the same callback opens MainActivity and finishes this
 * activity. The video player follows the fragment's lifecycle and loads its video once the player
 * reports ready.
 */
package com.lanvirix.android.hiddencamera.ui.oboarding.demo

import android.os.Bundle
import android.view.View
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.VideoDemoConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.StoreCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentDemoBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.main.MainActivity
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.openActivity

@AndroidEntryPoint
class DemoFragment : Hilt_OTPFragment(14) {

    /**
     * Returns null on every read, so this screen hands no view model to its base class.
     */
    override val viewModel: BaseViewModel?
        get() = null

    private val binding: FragmentDemoBinding by viewBinding(FragmentDemoBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnNext.onClickedWithAvoidRapidAction {
            // MainActivity opens once the paywall gives a result, bought or closed, and this
            // activity is then finished so Back does not return to onboarding.
            val openMain: (Int) -> Unit = {
                activity?.openActivity(MainActivity::class.java) {
                    (activity as? DemoActivity)?.referralCode?.let {
                        // The extra is added only when the host is a DemoActivity with a non-null
                        // referral code.
                        putString("referral_code", it)
                    }
                }
                activity?.finish()
            }
            // The callbacks' Int argument is ignored. If observer is null, the safe call does
            // nothing and the tap has no effect.
            observer?.requestPurchased(
                StoreCondition.ONBOARDING,
                onPurchased = openMain,
                onLimited = openMain
            )
        }

        // Registering the player view as an observer lets it receive the fragment's lifecycle
        // events.
        lifecycle.addObserver(binding.youtubePlayer)

        // Player controls are hidden
        val options = IFramePlayerOptions.Builder()
            .controls(0)
            .build()

        // The second argument turns on the library's handling of network events. The options apply
        // to this player only.
        binding.youtubePlayer.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) {
                // Falls back to the built-in demo video when the remote config has none
                val videoId =
                    remoteConfig?.read(ConfigParam.VIDEO_DEMO_CONFIG, VideoDemoConfig::class.java)
                        ?.youtubeVideoId ?: "7d_a8xZK6Pc"

                // The video starts from 0 seconds.
                youTubePlayer.loadVideo(videoId, 0f)
            }
        }, true, options)
    }

    companion object
}
