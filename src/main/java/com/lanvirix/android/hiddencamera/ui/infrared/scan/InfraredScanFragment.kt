/*
 * Runs a filtered camera preview with side tools picked from an adjust bar: torch modes, an
 * exposure slider that sets a solarize threshold, a filter grid, a magnetic field gauge and a
 * screen recorder. onViewCreated looks up the magnetic field sensor and calls initViews, which
 * wires the adapters, the slider, the recording broadcast receiver and the camera permission path.
 * startCamera then counts a scan against the daily free limit and builds the CameraRecorder in
 * initCamera. Panel state lives in prePosition, isMagnetic and isStrobe, and sensor readings drive
 * the gauge only while isMagnetic is true. A recording goes from the record permission check,
 * through screen capture consent, to startRecordingCapture, and stopRecording stops the timer and
 * service and copies the file into DCIM/InfraredRecorder.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.display.DisplayManager
import android.media.AudioManager
import android.media.CamcorderProfile
import android.media.MediaScannerConnection
import android.media.ToneGenerator
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredEvent
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredParam
import com.lanvirix.android.hiddencamera.data.models.FreeLimitConfig
import com.lanvirix.android.hiddencamera.data.tracking.paywall.PaywallLimitCondition
import com.lanvirix.android.hiddencamera.databinding.FragmentInfraredScanBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.Adjust
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.AdjustAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterTypeKt.itemFilters
import com.lanvirix.android.hiddencamera.ui.infrared.scan.light.LightAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.light.LightType
import com.lanvirix.android.hiddencamera.ui.paywall.CreditScanStatusLiveData
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallManager
import com.lanvirix.android.hiddencamera.ui.paywall.PaywallStatusLiveData
import com.lanvirix.android.hiddencamera.ui.widget.CameraGLView
import com.lanvirix.android.hiddencamera.ui.widget.LimitScanDialogFragment
import com.lanvirix.android.hiddencamera.utils.remote.ConfigParam
import com.lanvirix.android.hiddencamera.utils.screenrecorder.InProgressRecordingNotificationService
import com.lanvirix.android.hiddencamera.utils.screenrecorder.ScreenRecorder
import com.lanvirix.android.hiddencamera.utils.screenrecorder.Utils
import com.daasuu.camerarecorder.CameraHandler
import com.daasuu.camerarecorder.CameraRecorder
import com.daasuu.camerarecorder.egl.filter.GlFilter
import com.daasuu.camerarecorder.egl.filter.GlFilterGroup
import com.daasuu.camerarecorder.egl.filter.GlSolarizeFilter
import java.io.File
import java.util.Locale
import kotlin.math.sqrt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lanvirix.android.hiddencamera.arch.extensions.isPermissionGranted
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.extensions.showDialog
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

/**
 * The fragment is its own SensorEventListener for the magnetic field sensor, registered in
 * onResume and unregistered in onPause; onSensorChanged drops every reading while isMagnetic is
 * false.
 */
class InfraredScanFragment : Hilt_OTPFragment(4), SensorEventListener {

    val binding: FragmentInfraredScanBinding by viewBinding(
        FragmentInfraredScanBinding::bind
    )
    override val viewModel: InfraredScanViewModel by viewModels()
    /**
     * Set in onViewCreated before initViews. onPause and onResume only touch it when proximity is
     * non-null, and proximity is set right after it.
     */
    private lateinit var sensorManager: SensorManager
    /**
     * Holds the TYPE_MAGNETIC_FIELD sensor found in onViewCreated. It is null on a device without
     * one, and then the register and unregister calls in onResume and onPause are skipped.
     */
    private var proximity: Sensor? = null
    /**
     * Position of the open adjust tool, or -1 when none is open. eventItemAdjustClicked sets it,
     * except for RECORD and for an unpurchased MAGNETIC, and eventItemUnselected resets it to -1.
     */
    var prePosition = -1
    /**
     * Index into itemFilters that initViews marks as the filter adapter's default selection.
     */
    var prePositionFilter = 6

    /**
     * Replaced on each initCamera. While it is null, handleCameraTouch returns without sending a
     * focus message.
     */
    private var cameraGLView: CameraGLView? = null
    /**
     * First filter of the group that initCamera builds. When it is null, a plain GlFilter takes
     * its place.
     */
    var currentFilter: GlFilter? = null
    /**
     * Solarize threshold, set from the exposure slider. It stays 0f until the slider first moves,
     * and initCamera reads it, so the last slider value also applies to a rebuilt camera.
     */
    var currentBrightness = 0f
    /**
     * Last ON or OFF choice. eventLightClicked copies it into the camera handler's isFlashTorch
     * before sending the flash message.
     */
    var isToggleFlash = false
    /**
     * Gate for onSensorChanged. eventItemAdjustClicked, eventItemUnselected and onStop clear it,
     * and resumeMagneticDetect sets it again.
     */
    var isMagnetic = false
    /**
     * Makes the detection event fire once each time the reading crosses 133 or more. The flag is
     * cleared as soon as a reading falls below 133.
     */
    private var isTracking = false
    /**
     * Created on the first reading at or above 133 and reused after that.
     */
    private var toneGen: ToneGenerator? = null
    // The answer comes to the classId 1 callback: granted starts the tutorial or the camera,
    // refused opens the app settings.
    val cameraLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            InfraredScanFragmentLambda0(this, 1).onActivityResult(result)
        }

    companion object {
        // The recorder's lens facing: 2 is the back camera, the one with the torch.
        const val LENS_FACING: Int = 2
    }

    /**
     * While it is non-null, the camera has started for this view and startCamera does nothing.
     * onDestroyView sets it back to null.
     */
    var gpuCameraRecorder: CameraRecorder? = null

    /**
     * resetTimer cancels this job.
     */
    internal var timerJob: Job? = null
    /**
     * startTimer counts it up and updateTimerDisplay shows it. stopRecording reports it as the
     * video duration before resetTimer sets it to zero.
     */
    private var elapsedSeconds: Int = 0
    /**
     * Assigned at the end of initViews. startScreenRecordingWithPermission uses it to build the
     * screen capture intent.
     */
    internal lateinit var mediaProjectionManager: MediaProjectionManager
    /**
     * Created on first use from the application context. One instance per fragment keeps the
     * recording state, so isRecording decides whether a RECORD tap starts or stops a recording.
     */
    internal val screenRecorder: ScreenRecorder by lazy {
        ScreenRecorder(requireActivity().application)
    }

    /**
     * Called once per view from onViewCreated. It registers broadcastReceiver, which onDestroyView
     * unregisters, so each view holds one registration.
     */
    private fun initViews() {
        // A purchase unlocks the advanced filters and the magnetic tool.
        PaywallStatusLiveData.getInstance().observe(viewLifecycleOwner) {
            InfraredScanFragmentLambda1(this, 0).invoke(it)
        }
        onClickedWithAvoidRapidAction(binding.btnContinue) {
            InfraredScanFragmentLambda1(this, 2).invoke(it)
        }
        onClickedWithAvoidRapidAction(binding.tvHowToUse) {
            InfraredScanFragmentLambda1(this, 3).invoke(it)
        }
        // While the user drags, the filter grid is hidden. It shows again when the drag finishes,
        // and only the finished value is tracked.
        binding.slider.setSeekChangeListener { progress, finish ->
            if (!finish) {
                makeViewGone(binding.recyclerViewFilter)
            }
            if (finish) {
                makeViewVisible(binding.recyclerViewFilter)
            }

            // Fraction of the slider from 0 to 1, as long as progress stays within maxProgress.
            val result = progress.toFloat() / binding.slider.maxProgress

            // Maps the fraction onto 1/53 through 51/53. For example, progress 50 of 100 gives
            // 0.5, then (1 + 25) / 53 ≈ 0.49; progress 0 gives about 0.019 and full travel gives
            // about 0.96.
            currentBrightness = ((1f + result * 50f) / 53f)
            if (finish) {
                viewModel.infraredTrackingService.trackEvent(
                    InfraredEvent.INFRARED_TOOL_EXPOSURE_CHANGED,
                    mapOf(InfraredParam.EXPOSURE_VALUE to progress)
                )
            }
            // Before the camera exists this call is skipped, but the value is kept in
            // currentBrightness for initCamera.
            gpuCameraRecorder?.setFilterBrightness(currentBrightness, finish)
        }
        // Closing the record permission dialog resumes the camera (message 7).
        childFragmentManager.setFragmentResultListener(
            RecordPermissionDialogFragment.REQUEST_KEY,
            viewLifecycleOwner,
            InfraredScanFragmentLambda0(this, 0)
        )

        // Without camera access, the permission group replaces the tool panels. The answer then
        // arrives through cameraLauncher or settingLauncher.
        if (isPermissionGranted(requireActivity(), Manifest.permission.CAMERA)) {
            handleShowViewTutorialOrCamera()
        } else {
            makeViewVisible(binding.grPermission)
            makeViewGone(binding.grFilter)
        }

        // Locked premium filters go through the purchase check (classId 1).
        val filterAdapter = FilterAdapter(itemFilters) { position ->
            InfraredScanFragmentLambda13(this, position, if (itemFilters[position].isPremium) 1 else 0).invoke(position)
        }
        // The adapter reports a selection to eventItemAdjustClicked and a deselection to
        // eventItemUnselected. resumeMagneticDetect later reads its positionDefaultSelected.
        val adjustAdapter = AdjustAdapter(
            Adjust.entries,
            ::eventItemAdjustClicked,
            ::eventItemUnselected
        )

        val lightAdapter = LightAdapter(
            LightType.entries,
            ::eventLightClicked
        )
        // The filter grid has three columns. InfraredScanSpanSizeLookup decides each item's span.
        binding.recyclerViewFilter.apply {
            val manager = GridLayoutManager(context, 3)
            manager.spanSizeLookup = InfraredScanSpanSizeLookup(filterAdapter, 1)
            layoutManager = manager
            // With no item animator, the notifyItemChanged calls below redraw the rows without
            // change animations.
            itemAnimator = null
            adapter = filterAdapter
            // The new default row and the previously selected row are both refreshed before
            // prePositionSelected is overwritten. If the order were reversed, the old row would
            // not be redrawn.
            filterAdapter.positionDefaultSelected = prePositionFilter
            filterAdapter.notifyItemChanged(prePositionFilter)
            filterAdapter.notifyItemChanged(filterAdapter.prePositionSelected)
            filterAdapter.prePositionSelected = prePositionFilter
        }

        binding.rcvAdjust.adapter = adjustAdapter

        binding.rcvLight.apply {
            val manager = GridLayoutManager(context, 3)
            manager.spanSizeLookup = InfraredScanSpanSizeLookup(lightAdapter, 0)
            layoutManager = manager
            binding.rcvLight.adapter = lightAdapter
        }

        // The action name is built from the package name, and the receiver is not exported, so
        // other apps cannot send this broadcast to it.
        val intentFilter = IntentFilter("${requireActivity().packageName}.RECORDING_EVENT")
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        mediaProjectionManager = requireActivity().getSystemService(MediaProjectionManager::class.java)
    }

    // Back from the app settings, the classId 2 callback starts the camera if access was granted.
    val settingLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            InfraredScanFragmentLambda0(this, 2).onActivityResult(result)
        }

    /**
     * The tutorial video plays once, on the first open, and the camera starts when it ends; later
     * opens start the camera at once.
     */
    fun handleShowViewTutorialOrCamera() {
        makeViewGone(binding.grPermission)
        // The tutorial is marked as seen before the video plays, so it will not play again even if
        // the user leaves before it ends.
        if (!viewModel.isShowTutorial()) {
            viewModel.saveHadViewTutorial()
            makeViewVisible(binding.grTutorial)
            // Picks the dark or light tutorial video from BaseActivity.isDarkMode(). If the host
            // is another activity, the light one is used.
            val resourceId = if ((activity as? BaseActivity)?.isDarkMode() == true) {
                R.raw.infrared_tutorial_dark
            } else {
                R.raw.infrared_tutorial_light
            }
            // Builds an android.resource URI from the package name and the raw resource id.
            val uri = Uri.parse("android.resource://${context?.packageName}/raw/$resourceId")
            binding.videoView.setVideoURI(uri)
            binding.videoView.setOnPreparedListener(InfraredScanFragmentLambda11())
            binding.videoView.setOnCompletionListener(InfraredScanFragmentLambda12(this))
            binding.videoView.start()
        } else {
            makeViewGone(binding.grTutorial)
            makeViewVisible(binding.grFilter)
            startCamera()
        }
    }

    /**
     * Accuracy changes are ignored; only the values in onSensorChanged are used.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    /**
     * While it is true, a new STROBE choice launches no second runFlashStrobe coroutine. ON, OFF
     * and onDestroyView set it back to false.
     */
    var isStrobe = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The renderer's surface is destroyed on its own GL thread through queueEvent, and the
        // camera handler is sent message 2 while its lock is held.
        gpuCameraRecorder?.run {
            glPreviewRenderer?.let { renderer ->
                renderer.glView.queueEvent(Runnable {
                    renderer.onSurfaceDestroyed()
                })
                glPreviewRenderer = null
            }
            cameraHandler?.let { handler ->
                synchronized(handler) {
                    handler.sendEmptyMessage(2)
                }
            }
        }
        // The camera thread has ended, so a new view builds a new recorder; the strobe loop ends.
        gpuCameraRecorder = null
        isStrobe = false
        // Pairs with the registerReceiver call in initViews.
        requireActivity().unregisterReceiver(broadcastReceiver)
    }

    override fun onPause() {
        super.onPause()
        // Readings stop while the fragment is paused, and the tutorial video pauses with it.
        proximity?.also {
            sensorManager.unregisterListener(this)
        }
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        proximity?.also { proxim ->
            sensorManager.registerListener(this, proxim, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (!binding.videoView.isPlaying) {
            binding.videoView.resume()
        }
        resumeMagneticDetect()
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (isMagnetic && event != null) {
            // Field strength is the length of the x, y, z vector. For example, (30, 40, 120) gives
            // sqrt(900 + 1600 + 14400) = 130, which is below 133, so the alert stays hidden.
            val magnetic =
                sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2])
            binding.viewMagneticField.updateValue(magnetic)
            // The text shows the whole-number value below 200. At 200 or more it is fixed at
            // "200".
            binding.tvValueMagnetic.text = if (magnetic < 200f) {
                getString(R.string.value_magnetic, magnetic.toInt().toString())
            } else {
                getString(R.string.value_magnetic, "200")
            }
            // At 133 or more, each reading plays a 100 ms tone, vibrates and shows the detection
            // label. Below 133, the label is hidden and the tracking flag is cleared.
            if (magnetic >= 133f) {
                if (!isTracking) {
                    isTracking = true
                    viewModel.infraredTrackingService.trackEvent(
                        InfraredEvent.INFRARED_TOOL_MAGNETIC_FIELD_DETECTED,
                        mapOf(
                            InfraredParam.MAGNETIC_VALUE to "$magnetic"
                        )
                    )
                }
                try {
                    if (toneGen == null) {
                        toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                    }
                    toneGen?.startTone(93, 100)

                    val vibrator = requireActivity().getSystemService(Vibrator::class.java)
                    vibrator?.run {
                        // Vibration length is (magnetic − 133) × 2 ms, with a floor of 50. A
                        // reading of 150 gives 34, which is raised to 50; a reading of 200 gives
                        // 134 ms.
                        val vibrationEffect = VibrationEffect.createOneShot(
                            ((magnetic - 133) * 2).toLong().coerceAtLeast(50),
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                        vibrator.vibrate(vibrationEffect)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                makeViewVisible(binding.tvEMFDetected)
            } else {
                isTracking = false
                makeViewGone(binding.tvEMFDetected)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Readings are ignored from here on. Only resumeMagneticDetect in onResume turns the gauge
        // back on.
        isMagnetic = false
    }

    /**
     * Cancels the counting job, then sets the count to zero and shows 00:00:00.
     */
    internal fun resetTimer() {
        timerJob?.cancel()
        elapsedSeconds = 0
        updateTimerDisplay()
    }

    /**
     * Starts the filtered preview, once per view. Each start counts as one infrared scan: past the
     * free daily scans, with no purchase and no scan credit, the limit dialog is shown instead
     * when both the limit placement and the daily infrared limit are on.
     */
    fun startCamera() {
        if (gpuCameraRecorder == null) {
            // A missing config gives a limit of 0, and 0 ≤ any count, so the purchase, credit and
            // config switches alone decide. For example, with a limit of 3 and a count of 3, the
            // dialog shows if the other four checks also hold; with a count of 2, the camera
            // starts and the count becomes 3.
            val infraredScanLimit = remoteConfig?.read(ConfigParam.FREE_LIMIT_CONDITION, FreeLimitConfig::class.java)?.infraredScanLimit ?: 0
            val scanCount = viewModel.localRepository.getLimitScanInfrared()
            if (infraredScanLimit <= scanCount && PaywallManager.getInstance()?.isPurchased != true
                && CreditScanStatusLiveData.getInstance().creditScan <= 0
                && remoteConfig?.getPlacementConfig()?.placements?.limit == true
                && remoteConfig?.getPaywallLimitConfig()?.limitDailyScanInfrared == true
            ) {
                LimitScanDialogFragment.newInstance(PaywallLimitCondition.LIMIT_DAILY_SCAN_INFRARED.value)
                    .showDialog(childFragmentManager)
                return
            }
            // The count goes up before any view is built, so a scan is counted even if initCamera
            // then throws.
            viewModel.localRepository.setLimitScanInfrared(scanCount + 1)
            // Also reached back from the app settings: the tools replace the permission prompt.
            makeViewGone(binding.grPermission)
            makeViewVisible(binding.grFilter)

            // Removes any earlier preview view before initCamera adds a new CameraGLView.
            binding.cameraView.removeAllViews()

            initCamera()
        }
    }

    /**
     * A tap on the preview focuses the camera there (message 3).
     */
    fun handleCameraTouch(event: MotionEvent) {
        val view = cameraGLView ?: return
        // The handler is given the view size and the touch point as fields before message 3 is
        // sent, because the message itself carries no data.
        gpuCameraRecorder?.cameraHandler?.let { handler ->
            handler.viewWidth = view.width
            handler.viewHeight = view.height
            handler.eventX = event.x
            handler.eventY = event.y
            handler.sendMessage(handler.obtainMessage(3))
        }
    }

    private fun initCamera() {
        cameraGLView = null
        cameraGLView = CameraGLView(requireContext(), null)

        // The GL view handles its own touch events, and the fragment's touch callback is set
        // through setTouchListener.
        cameraGLView?.setOnTouchListener(
            cameraGLView
        )
        cameraGLView?.setTouchListener(InfraredScanFragmentLambda0(this, 0))
        binding.cameraView.addView(cameraGLView)

        val activity = requireActivity()
        val glView = cameraGLView
        val resources = activity.resources
        // The chain is the current filter followed by a solarize filter. The solarize threshold is
        // the current slider value.
        val filterGroup = GlFilterGroup(
            currentFilter ?: GlFilter(), GlSolarizeFilter().also { filter ->
                filter.threshold = currentBrightness
            }
        )
        if (glView == null) {
            throw IllegalArgumentException("glSurfaceView and windowManager, multiVideoEffects is NonNull !!")
        }
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // preview rotation in degrees, only needed in landscape
        val degrees = if (isLandscape) (activity.windowManager.defaultDisplay.rotation - 2) * 90 else 0
        // Landscape only. Display rotation 1 gives (1 − 2) × 90 = −90, and rotation 3 gives 90; in
        // portrait the value is 0.
        val recorder = CameraRecorder(glView, LENS_FACING, cameraManager, isLandscape, degrees)
        recorder.setFilter(filterGroup)
        gpuCameraRecorder = recorder
    }

    /**
     * ON and OFF set the torch (message 4) and end a strobe; STROBE flips the torch every 500 ms
     * until another light choice.
     */
    private fun eventLightClicked(position: Int) {
        // The position indexes LightType.entries directly. It matches the list given to
        // LightAdapter in initViews as long as the adapter keeps that order.
        val flashLightType = LightType.entries[position] as LightType
        viewModel.infraredTrackingService.trackEvent(
            InfraredEvent.INFRARED_TOOL_LIGHT_TOGGLED,
            mapOf(InfraredParam.LIGHT_MODE to getString(flashLightType.nameType))
        )
        when (flashLightType) {
            LightType.ON, LightType.OFF -> {
                isStrobe = false
                isToggleFlash = flashLightType == LightType.ON
                // With no recorder yet, the torch choice is only saved in isToggleFlash.
                gpuCameraRecorder?.cameraHandler?.run {
                    isFlashTorch = isToggleFlash
                    sendEmptyMessage(CameraHandler.MSG_SET_FLASH_MODE)
                }
            }

            LightType.STROBE -> {
                // A strobe already running keeps its one loop.
                if (!isStrobe) {
                    isStrobe = true
                    lifecycleScope.launch { runFlashStrobe() }
                }
            }

            else -> {}
        }
    }

    /**
     * Each tool shows its own panel: light types, the exposure slider, the filter list or the
     * magnetic gauge (premium). RECORD starts or stops the screen recording.
     */
    private fun eventItemAdjustClicked(posSelected: Int) {
        // RECORD returns before any panel is hidden. The open panel and prePosition stay as they
        // were.
        if (posSelected == Adjust.RECORD.ordinal) {
            startScreenRecordingWithPermission()
            return
        }
        // Hides every panel and turns the gauge off before the chosen one is shown, so at most one
        // panel is visible.
        makeViewGone(binding.rcvLight)
        makeViewGone(binding.grExposure)
        makeViewGone(binding.recyclerViewFilter)
        makeViewGone(binding.grMagnetic)
        isMagnetic = false
        when (posSelected) {
            Adjust.LIGHT.ordinal -> makeViewVisible(binding.rcvLight)
            Adjust.EXPOSURE.ordinal -> makeViewVisible(binding.grExposure)
            Adjust.FILTER.ordinal -> makeViewVisible(binding.recyclerViewFilter)
            Adjust.MAGNETIC.ordinal -> {
                // Not purchased, the selection moves back to prePosition.
                InfraredScanFragmentLambda1(this, 1).invoke(posSelected)
                if (PaywallManager.getInstance()?.isPurchased != true) {
                    return
                }
            }
        }
        // Reached for LIGHT, EXPOSURE, FILTER, a purchased MAGNETIC and any other position.
        prePosition = posSelected
    }

    /**
     * The position is not used. Every panel is hidden, the gauge is turned off and no tool counts
     * as selected.
     */
    private fun eventItemUnselected(position: Int) {
        prePosition = -1
        isMagnetic = false
        makeViewGone(binding.rcvLight)
        makeViewGone(binding.grExposure)
        makeViewGone(binding.recyclerViewFilter)
        makeViewGone(binding.grMagnetic)
    }

    /**
     * Only an "action" extra equal to "STOP" stops the recording. Any other value is ignored.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("action")
            if (action == "STOP") {
                stopRecording()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHowToUse.applySystemWindowInsetsMargin(top = true)
        binding.tvTimeRecord.applySystemWindowInsetsMargin(top = true)
        // The sensor lookup comes before initViews and before onResume, which registers the
        // sensor.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // This is null on a device without a magnetometer, and then the gauge never gets readings.
        proximity = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        viewModel.infraredTrackingService.trackEvent(InfraredEvent.INFRARED_TOOL_SCREEN_VIEWED, emptyMap())
        initViews()
    }

    /**
     * Formats the count as HH:MM:SS. For example, 3725 seconds gives 1 hour, 125 / 60 = 2 minutes
     * and 5 seconds, so "01:02:05".
     */
    private fun updateTimerDisplay() {
        val hours = elapsedSeconds / 3600
        val minutes = (elapsedSeconds % 3600) / 60
        val seconds = elapsedSeconds % 60
        binding.tvTimeRecord.text = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d", hours, minutes, seconds
        )
    }

    // The consent answer comes to the screen capture branch of InfraredScanFragmentLambda0, which
    // starts the foreground service and then the recording.
    private val requestScreenCapture =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            InfraredScanFragmentLambda0(this, 3).onActivityResult(it)
        }

    /**
     * Sets up screenRecorder for the given projection and starts it. It returns true once
     * MediaRecorder has started, and false if any step from initRecorder onward throws.
     */
    internal fun startRecordingCapture(mediaProjection: MediaProjection): Boolean {
        val activity = requireActivity()
        val screenDensity = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE -> TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                activity.windowManager.currentWindowMetrics.density,
                activity.resources.displayMetrics
            ).toInt()

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val metrics = DisplayMetrics()
                (activity.display ?: activity.windowManager.defaultDisplay).getMetrics(metrics)
                metrics.densityDpi
            }

            else -> {
                val metrics = DisplayMetrics()
                activity.windowManager.defaultDisplay.getMetrics(metrics)
                metrics.densityDpi
            }
        }
        // On R and later, the activity's display rotation is used, falling back to the default
        // display when that is null.
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.rotation ?: activity.windowManager.defaultDisplay.rotation
        } else {
            activity.windowManager.defaultDisplay.rotation
        }
        // On R and later, the size is the window bounds minus the navigation bar and cutout
        // insets. Before R, it is the full display metrics.
        val screenSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            val insets = windowMetrics.windowInsets.getInsetsIgnoringVisibility(
                WindowInsets.Type.navigationBars() or WindowInsets.Type.displayCutout()
            )
            val insetsWidth = insets.left + insets.right
            val insetsHeight = insets.top + insets.bottom
            val bounds = windowMetrics.bounds
            Size(bounds.width() - insetsWidth, bounds.height() - insetsHeight)
        } else {
            val metrics = DisplayMetrics()
            activity.windowManager.defaultDisplay?.getMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }
        // The file goes to the app's own Movies directory, with a millisecond timestamp in its
        // name. stopRecording later copies it into DCIM.
        val file = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES),
            "Recording_${System.currentTimeMillis()}.mp4"
        )

        // Snap the capture size to the first listed size that fits the screen
        var width = screenSize.width
        var height = screenSize.height
        // If no listed width or height is at or below the screen's, that dimension keeps the
        // screen value.
        for (validWidth in Utils.validWidthSizes) {
            if (width >= validWidth) {
                width = validWidth
                break
            }
        }
        for (validHeight in Utils.validHeightSizes) {
            if (height >= validHeight) {
                height = validHeight
                break
            }
        }
        val recordSize = Size(width, height)
        // Uses the first profile that exists, trying QUALITY_HIGH, then 480P, then LOW. The frame
        // size is then overwritten with recordSize, so only the profile's other settings carry
        // over.
        val profile = when {
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH) -> CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P) -> CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW) -> CamcorderProfile.get(CamcorderProfile.QUALITY_LOW)
            else -> throw IllegalStateException("No CamcorderProfile available on this device")
        }
        profile.videoFrameWidth = recordSize.width
        profile.videoFrameHeight = recordSize.height
        // Every recorder field is filled in before initRecorder runs.
        screenRecorder.mScreenSize = recordSize
        screenRecorder.mProfile = profile
        screenRecorder.mRotation = rotation
        screenRecorder.mScreenDensity = screenDensity

        screenRecorder.mMediaProjection = mediaProjection
        mediaProjection.registerCallback(screenRecorder.mMediaProjectionCallback, null)
        return try {
            screenRecorder.initRecorder(file)
            // The virtual display mirrors the screen onto the MediaRecorder surface at the record
            // size. If mMediaRecorder is null, the !! throws here and the catch below returns
            // false.
            screenRecorder.mVirtualDisplay = mediaProjection.createVirtualDisplay(
                "Ezy Screen Recorder",
                recordSize.width,
                recordSize.height,
                screenRecorder.mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenRecorder.mMediaRecorder!!.surface,
                null,
                null
            )
            screenRecorder.mMediaRecorder!!.start()
            // Tracked only after start returns without throwing.
            viewModel.infraredTrackingService.trackEvent(InfraredEvent.INFRARED_TOOL_RECORD_STARTED, emptyMap())
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun startScreenRecordingWithPermission() {
        // Without the record permission, its dialog asks for it and this call returns. The user
        // has to tap again after granting it.
        if (!Utils.checkPermission(requireContext())) {
            RecordPermissionDialogFragment().showDialog(childFragmentManager)
            return
        }
        // While a recording runs, the RECORD tool stops it. Otherwise it asks for screen capture
        // consent, and the result goes to requestScreenCapture.
        if (screenRecorder.isRecording) {
            stopRecording()
        } else {
            requestScreenCapture.launch(mediaProjectionManager.createScreenCaptureIntent())
        }
    }

    internal fun stopForegroundService(){
        val serviceIntent = Intent(requireContext(), InProgressRecordingNotificationService::class.java)
        requireContext().stopService(serviceIntent)
    }

    private fun stopRecording() {
        // The duration is tracked before resetTimer, because resetTimer sets elapsedSeconds to
        // zero.
        viewModel.infraredTrackingService.trackEvent(
            InfraredEvent.INFRARED_TOOL_RECORD_STOPPED,
            mapOf(InfraredParam.VIDEO_DURATION to elapsedSeconds)
        )
        resetTimer()
        stopForegroundService()

        val file = screenRecorder.stop()

        // Save to the public DCIM directory
        val context = requireContext()
        val savedUri = try {
            // Before Android 10, the file is copied to a file path. copyTo does not overwrite, so
            // an existing file with the same name throws, and the catch gives "Save failed".
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // Legacy storage (before Android 10)
                val moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
                val destinationDir = File(moviesDir, "InfraredRecorder").apply {
                    if (!exists()) mkdirs()
                }
                val destinationFile = File(destinationDir, file.name)
                file.copyTo(destinationFile)

                // Scan file so it appears in gallery
                MediaScannerConnection.scanFile(
                    context,
                    arrayOf(destinationFile.absolutePath),
                    arrayOf("video/mp4"),
                    null
                )

                file.delete() // delete temp file
                Uri.fromFile(destinationFile)
            } else {
                // Android 10+ (Scoped Storage)
                val contentValues = ContentValues().apply {
                    put(MediaStore.Video.Media.DISPLAY_NAME, file.name)
                    put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                    put(MediaStore.Video.Media.RELATIVE_PATH, "DCIM/InfraredRecorder")
                    put(MediaStore.Video.Media.IS_PENDING, 1)
                    put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                }

                val resolver = context.contentResolver
                // If insert returns null, nothing is copied, the temp file is kept and the null
                // result shows "Save failed".
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                uri?.let { videoUri ->
                    resolver.openOutputStream(videoUri)?.use { out ->
                        file.inputStream().use { inp ->
                            inp.copyTo(out)
                        }
                    }
                    // Clearing the values first means the update changes only IS_PENDING.
                    contentValues.clear()
                    contentValues.put(MediaStore.Video.Media.IS_PENDING, 0)
                    resolver.update(videoUri, contentValues, null, null)

                    file.delete() // delete temp file
                }
                uri
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        // Toast result
        Toast.makeText(
            requireContext(),
            if (savedUri != null) "Saved to Gallery" else "Save failed",
            Toast.LENGTH_SHORT
        ).show()
        refreshRecordingViews()

    }

    /**
     * Counts recording seconds until its job is cancelled by resetTimer. The counter and text are
     * updated on Main, and the one-second wait happens off it.
     */
    internal suspend fun startTimer() {
        // The count goes up before the first wait. The display shows 00:00:01 at once, then one
        // more second after each delay, until cancelling the job ends the loop at a suspension
        // point.
        while (true) {
            withContext(Dispatchers.Main) {
                elapsedSeconds++
                updateTimerDisplay()
            }
            withContext(Dispatchers.IO) { delay(1000) }
        }
    }

    internal fun resumeMagneticDetect() {
        val adapter = binding.rcvAdjust.adapter as? AdjustAdapter
        val pos = adapter?.positionDefaultSelected
        // isMagnetic comes back on only when the adapter's default selection is 4. A missing
        // adapter gives null and leaves the gauge off.
        if (pos == 4) {
            isMagnetic = true
        }
    }
}
