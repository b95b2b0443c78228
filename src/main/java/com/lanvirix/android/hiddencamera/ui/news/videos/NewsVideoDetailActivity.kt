package com.lanvirix.android.hiddencamera.ui.news.videos

import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.animationCloseRightToLeft
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.convertTimeLongToStringUTC
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess
import com.lanvirix.android.hiddencamera.arch.extensions.toMediaUrl
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsEvent
import com.lanvirix.android.hiddencamera.data.tracking.news.NewsParam
import com.lanvirix.android.hiddencamera.databinding.ActivityNewsVideoDetailBinding
import com.lanvirix.android.hiddencamera.ui.news.NewsViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays one news video (extra "video_detail_id") with media3 in playerView and its own controls:
 * the time line, elapsed and total time, pause and the loading animation.
 */
@AndroidEntryPoint
class NewsVideoDetailActivity : Hilt_NewsVideoDetailActivity(R.layout.activity_news_video_detail) {

    val binding: ActivityNewsVideoDetailBinding by viewBinding(ActivityNewsVideoDetailBinding::inflate)
    override val viewAds: FrameLayout get() = binding.viewAds

    private val viewModel: NewsViewModel by viewModels()

    private var player: ExoPlayer? = null
    private var progressJob: Job? = null
    /**
     * Keeps NEWS_VIDEO_PLAYED to one event per screen, however often playback resumes.
     */
    private var isPlayedTracked = false

    override fun afterViewCreated() {
        binding.imgBack.applySystemWindowInsetsMargin(top = true)
        binding.viewAds.applySystemWindowInsetsPadding(bottom = true)

        binding.imgBack.onClickedWithAvoidRapidAction {
            onBackPressedDispatcher.onBackPressed()
            animationCloseRightToLeft()
        }
        binding.viewPause.onClickedWithAvoidRapidAction {
            // A tap before the player exists does nothing.
            player?.run { if (isPlaying) pause() else play() }
        }
        binding.sbTimeLine.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only drags by the user seek. Progress set by startProgress has fromUser false,
                // so it does not feed back into seekTo.
                if (fromUser) player?.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {}

            override fun onStopTrackingTouch(seekBar: SeekBar?) {}
        })

        // Without the extra, nothing is loaded or played.
        intent.getStringExtra(VIDEO_DETAIL_ID_KEY)?.also { id ->
            binding.lottieAnimation.makeViewVisible()
            viewModel.getDetailsNewsInformation(id)
                .onSuccess { result ->
                    val video = result.data ?: return@onSuccess
                    // A missing title falls back to the app name, for both the label and the
                    // event.
                    val title = video.title ?: getString(R.string.app_name)
                    binding.tvTitle.text = title
                    viewModel.newsTrackingService.trackEvent(
                        event = NewsEvent.NEWS_VIDEO_SELECTED,
                        params = mapOf(NewsParam.VIDEO_TITLE to title)
                    )
                    // With no media URL no player is made, and the loading animation stays on.
                    toMediaUrl(video.video?.src)?.let { play(it) }
                }
                .onError { error ->
                    binding.lottieAnimation.makeViewGone()
                    handleShowError(error.message ?: getString(R.string.common_error_msg))
                }.launchIn(lifecycleScope)
        }
    }

    private fun play(url: String) {
        val exoPlayer = ExoPlayer.Builder(this).build()
        player = exoPlayer
        binding.playerView.player = exoPlayer
        exoPlayer.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                // Duration is read only once ready. The seek bar max is in milliseconds, the same
                // unit as seekTo and currentPosition.
                if (playbackState == Player.STATE_READY) {
                    binding.lottieAnimation.makeViewGone()
                    binding.sbTimeLine.max = exoPlayer.duration.toInt()
                    binding.tvTimeVideo.text = convertTimeLongToStringUTC(exoPlayer.duration, "mm:ss")
                }
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    binding.grPause.makeViewGone()
                    if (!isPlayedTracked) {
                        isPlayedTracked = true
                        viewModel.newsTrackingService.trackEvent(NewsEvent.NEWS_VIDEO_PLAYED, emptyMap())
                    }
                    startProgress()
                } else {
                    binding.grPause.makeViewVisible()
                    // The time line stops updating while paused or not playing.
                    progressJob?.cancel()
                }
            }
        })
        exoPlayer.setMediaItem(MediaItem.fromUri(url))
        exoPlayer.prepare()
        // Playback starts by itself once prepared; onIsPlayingChanged then starts the progress
        // loop.
        exoPlayer.playWhenReady = true
    }

    private fun startProgress() {
        // Cancels any earlier loop so that only one loop updates the views.
        progressJob?.cancel()
        // lifecycleScope ends the loop when the activity is destroyed.
        progressJob = lifecycleScope.launch {
            while (isActive) {
                val position = player?.currentPosition ?: 0L
                binding.sbTimeLine.progress = position.toInt()
                binding.tvTimeProcess.text = convertTimeLongToStringUTC(position, "mm:ss")
                // Views refresh twice a second; a position of 65000 ms shows as 01:05.
                delay(500)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing also stops the progress loop through onIsPlayingChanged.
        player?.pause()
    }

    override fun onDestroy() {
        // Tracked only if a player was made. Duration played is whole seconds of the position;
        // 65400 ms sends "65".
        player?.let {
            viewModel.newsTrackingService.trackEvent(
                NewsEvent.NEWS_VIDEO_CLOSED,
                mapOf(NewsParam.DURATION_PLAYED to (it.currentPosition / 1000).toString())
            )
            it.release()
        }
        // Cleared so that later player calls do nothing.
        player = null
        super.onDestroy()
    }

    companion object {
        private const val VIDEO_DETAIL_ID_KEY = "video_detail_id"
    }
}
