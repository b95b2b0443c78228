package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Rect
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.MeteringRectangle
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
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.WindowInsets
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredEvent
import com.lanvirix.android.hiddencamera.data.tracking.infrared.InfraredParam
import com.lanvirix.android.hiddencamera.databinding.FragmentInfraredScanBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.Adjust
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.AdjustAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.FilterAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.filter.itemFilters
import com.lanvirix.android.hiddencamera.ui.infrared.scan.light.LightAdapter
import com.lanvirix.android.hiddencamera.ui.infrared.scan.light.LightType
import com.lanvirix.android.hiddencamera.ui.widget.CameraGLView
import com.lanvirix.android.hiddencamera.utils.UserLoginLiveData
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.lanvirix.android.hiddencamera.arch.extensions.isPermissionGranted
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin
import com.lanvirix.android.hiddencamera.arch.util.viewBinding

class InfraredScanFragment : Hilt_OTPFragment(4), SensorEventListener {

    val binding: FragmentInfraredScanBinding by viewBinding(
        FragmentInfraredScanBinding::bind
    )
    override val viewModel: InfraredScanViewModel by viewModels()
    private lateinit var sensorManager: SensorManager
    private var proximity: Sensor? = null
    private var prePosition = -1
    private var prePositionFilter = 6
    private var isFirstTimeTrackingFilter = true

    private var cameraGLView: CameraGLView? = null
    private var currentFilter: GlFilter? = null
    private var currentBrightness = 0f
    private var isToggleFlash = false
    var isMagnetic = false
    private var isTracking = false
    private var toneGen: ToneGenerator? = null
    private val cameraLauncher =
        registerForActivityResult(FragmentManager.FragmentIntentSenderContract(3)) { result ->
            if (isPermissionGranted(requireActivity(), Manifest.permission.CAMERA)) {
                makeViewGone(binding.grPermission)
                makeViewGone(binding.grTutorial)
                handleShowViewTutorialOrCamera()
            } else {
                makeViewVisible(binding.grPermission)
                makeViewGone(binding.grFilter)
            }
        }

    companion object {
        const val LENS_FACING: Int = 2
    }

    var gpuCameraRecorder: CameraRecorder? = null

    private var timerJob: Job? = null
    private var elapsedSeconds: Int = 0
    private var mediaProjectionManager: MediaProjectionManager? = null
    private val screenRecorder: ScreenRecorder by lazy {
        ScreenRecorder(
            requireContext(),
            resources.displayMetrics.widthPixels,
            resources.displayMetrics.heightPixels,
            resources.displayMetrics.densityDpi
        )
    }

    private fun initViews() {
        UserLoginLiveData.instance.observe(viewLifecycleOwner) {
            handleShowFlashLightState()
        }
        onClickedWithAvoidRapidAction(binding.btnContinue) {
            cameraLauncher.launchAppSettings()
        }
        onClickedWithAvoidRapidAction(binding.tvHowToUse) {
            makeViewVisible(binding.videoView)
            if (binding.videoView.isPlaying) {
                binding.videoView.pause()
            }
            makeViewVisible(binding.flTutorial)
            binding.videoView.start()
        }
        binding.slider.setSeekChangeListener { progress, finish ->
            if (!finish) {
                // The filter list is hidden while the thumb is dragging and shown again on
                // release, so it never covers the preview during an adjustment.
                makeViewGone(binding.recyclerViewFilter)
            }
            if (finish) {
                makeViewVisible(binding.recyclerViewFilter)
            }

            val result = progress.toFloat() / binding.slider.maxProgress

            // Maps slider progress into a solarize threshold just above zero and just under one:
            // at progress 0 the value is 1/53 (about 0.019), and at full scale it is 51/53 (about
            // 0.962). The same value seeds every GlSolarizeFilter that is built later, so changing
            // the formula changes both the live slider and any filter switch made after it.
            currentBrightness = ((1f + result * 50f) / 53f)
            sliderGrayScale(
                progress = progress,
                textPop = binding.tvDilationPop,
                textPush = binding.tvDilationPush
            )
            // The `finish` flag is passed through, so the recorder can tell a drag in progress
            // apart from the final value when the thumb is released.
            gpuCameraRecorder?.setFilterBrightness(currentBrightness, finish)
        }
        childFragmentManager.setFragmentResultListener("REQUEST_PERMISSION_DIALOG", viewLifecycleOwner) { requestKey, bundle ->
            val style = bundle.getString(BundleKey.DIALOG_DISMISS_KEY)
            if (style == BaseDialogFragment.CANCEL_STYLE) {
                if (isPermissionGranted(
                        requireActivity(),
                        Manifest.permission.CAMERA
                    )
                ) {
                    makeViewGone(binding.grPermission)
                    makeViewGone(binding.grTutorial)
                    handleShowViewTutorialOrCamera()
                } else {
                    makeViewVisible(binding.grPermission)
                    makeViewGone(binding.grFilter)
                }
            } else {
                cameraLauncher.launchAppSettings()
            }
        }

        if (isPermissionGranted(requireActivity(), Manifest.permission.CAMERA)) {
            makeViewGone(binding.grPermission)
            makeViewGone(binding.grTutorial)
            handleShowViewTutorialOrCamera()
        } else {
            makeViewVisible(binding.grPermission)
            makeViewGone(binding.grFilter)
        }

        val filterAdapter = FilterAdapter(itemFilters, ::eventItemFilterClicked)
        val adjustAdapter = AdjustAdapter(
            Adjust.entries,
            ::eventItemAdjustClicked,
            ::eventItemUnselected
        )

        val lightAdapter = LightAdapter(
            LightType.entries,
            ::eventLightClicked
        )
        binding.recyclerViewFilter.apply {
            val manager = GridLayoutManager(context)
            manager.spanSizeLookup = InfraredScanFragmentSpanSizeLookup(filterAdapter, 1)
            layoutManager = manager
            itemAnimator = null
            adapter = filterAdapter
            filterAdapter.positionDefaultSelected = prePositionFilter
            filterAdapter.notifyItemChanged(prePositionFilter)
            filterAdapter.notifyItemChanged(filterAdapter.prePositionSelected)
            filterAdapter.prePositionSelected = prePositionFilter
        }

        binding.rcvAdjust.adapter = adjustAdapter

        binding.rcvLight.apply {
            val manager = GridLayoutManager(context)
            manager.spanSizeLookup = InfraredScanFragmentSpanSizeLookup(lightAdapter, 0)
            layoutManager = manager
            binding.rcvLight.adapter = lightAdapter
        }

        val intentFilter = IntentFilter("${requireActivity().packageName}.RECORDING_EVENT")
        // The receiver is registered as not exported, so only broadcasts from this app's own
        // package can deliver the STOP action.
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver,
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        mediaProjectionManager = requireActivity().getSystemService(MediaProjectionManager::class.java)!!
    }

    private val settingLauncher =
        registerForActivityResult(FragmentManager.FragmentIntentSenderContract(4)) { result ->
            setUpCamera()
        }

    private fun handleShowViewTutorialOrCamera() {
        if (!viewModel.isShowTutorial()) {
            viewModel.saveHadViewTutorial()
            makeViewGone(binding.grPermission)
            makeViewVisible(binding.grTutorial)
            val resourceId = if ((activity as? BaseActivity)?.isDarkMode == true) {
                R.raw.infrared_tutorial_dark
            } else {
                R.raw.infrared_tutorial_light
            }
            val uri = Uri.parse("android.resource://${context?.packageName}/raw/$resourceId")
            binding.videoView.setVideoURI(uri)
            binding.videoView.setOnPreparedListener { mediaPlayer ->
                mediaPlayer.isLooping = true // Enable looping
            }

            binding.videoView.setOnCompletionListener {
                //loop
                binding.videoView.start()
            }
            binding.videoView.start()
        }
    }

    /**
     * Re-applies the saved torch choice (`isToggleFlash`) whenever login state changes, and always
     * clears strobe. Messages 4 and 5 go to the camera thread only when the device reports flash
     * support.
     */
    private fun handleShowFlashLightState() {
        isStrobe = false
        gpuCameraRecorder?.let {
            if (it.isFlashSupport) {
                val enable = isToggleFlash
                if (it.isFlashSupport) {
                    it.cameraHandler?.run {
                        isFlashTorch = enable
                        // apply the torch state on the camera thread
                        sendMessage(obtainMessage(4))
                    }
                }

                it.cameraHandler?.sendMessage(it.cameraHandler!!.obtainMessage(5))
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    var isStrobe = false

    /**
     * Renderer teardown is queued onto the GL thread, because surface cleanup has to run where the
     * GL context lives. The renderer reference is cleared right away so nothing else uses it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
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
    }

    override fun onPause() {
        super.onPause()
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }

    override fun onResume() {
        super.onResume()

        setUpCamera()

        // The listener is registered on every resume but only when a sensor exists. On devices
        // without a magnetometer, `proximity` stays null and no readings arrive.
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
            // This is the magnitude of the 3-axis field vector, sqrt(x²+y²+z²). For example,
            // readings of (30, 40, 0) give 50. It is used as given, with no calibration applied.
            val magnetic =
                sqrt(event.values[0] * event.values[0] + event.values[1] * event.values[1] + event.values[2] * event.values[2])
            binding.viewMagneticField.updateValue(magnetic)
            // The label is capped at "200" and anything above that is shown as 200. The gauge view
            // still receives the uncapped value.
            binding.tvValueMagnetic.text = if (magnetic < 200f) {
                getString(R.string.value_magnetic, magnetic.toInt().toString())
            } else {
                getString(R.string.value_magnetic, "200")
            }
            // The 133 threshold drives several things: the label, the beep, the vibration, and a
            // single analytics event. `isTracking` makes the event fire once per excursion above
            // the threshold. It only re-arms after a reading drops below 133.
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
                // Tone and vibration failures are caught so that a sensor callback never crashes
                // the fragment. Only the stack trace is printed.
                try {
                    // The ToneGenerator is created lazily, once, and then reused for every reading
                    // above the threshold. Creating one per sensor event would be expensive at
                    // this event rate.
                    if (toneGen == null) {
                        toneGen = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                    }
                    toneGen?.startTone(93, 100)

                    val vibrator = requireActivity().getSystemService(Vibrator::class.java)
                    vibrator?.run {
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
        // Clearing `isMagnetic` on stop means readings that arrive after stop do nothing.
        // `resumeMagneticDetect` turns it back on only if the magnetic adjust item (position 4) is
        // still selected.
        isMagnetic = false
    }

    private fun resetTimer() {
        timerJob?.cancel()
        elapsedSeconds = 0
        updateTimerDisplay()
    }

    private fun setUpCamera() {
        // The recorder is built only once per instance. The view is cleared first so that a stale
        // CameraGLView is not stacked under the new one.
        if (gpuCameraRecorder == null) {

            binding.cameraView.removeAllViews()

            initCamera()
        }
    }

    private fun initCamera() {
        cameraGLView = null
        cameraGLView = CameraGLView(
            context = requireContext(),
            attrs = null
        )

        cameraGLView?.setOnTouchListener(
            cameraGLView
        )
        // Any tap on the preview drops auto flash, resets brightness to 0.5, and triggers
        // autofocus. Note that this brightness value is not written back to `currentBrightness`.
        cameraGLView?.setTouchListener { event, x, y ->
            gpuCameraRecorder?.run {
                isFlashAuto = false
                setFilterBrightness(0.5f, false)
                sendMessageToAutoFocus()
            }
        }
        binding.cameraView.addView(cameraGLView)

        val activity = requireActivity()
        val glView = cameraGLView
        val resources = activity.resources
        // The solarize stage is always chained after the chosen filter, using the current
        // brightness. A null `currentFilter` falls back to a plain GlFilter, so the group is never
        // empty.
        val filterGroup = GlFilterGroup(
            currentFilter ?: GlFilter(), GlSolarizeFilter().also { filter ->
                filter.threshold = currentBrightness
            }
        )
        // This check cannot fail here, because `cameraGLView` was assigned just above. It exists
        // only to narrow the nullable type for the recorder constructor.
        if (glView == null) {
            throw IllegalArgumentException("glSurfaceView and windowManager, multiVideoEffects is NonNull !!")
        }
        val cameraManager = activity.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        // preview rotation in degrees, only needed in landscape
        val degrees = if (isLandscape) (activity.windowManager.defaultDisplay.rotation - 2) * 90 else 0
        val recorder = CameraRecorder(glView, LENS_FACING, cameraManager, isLandscape, degrees)
        recorder.setFilter(filterGroup)
        gpuCameraRecorder = recorder
    }

    private fun eventLightClicked(position: Int) {
        val flashLightType = LightType.entries[position]
        // The adapter has already updated its selection before this callback runs. If the clicked
        // position equals the selected one, the item was turned on; otherwise it was turned off.
        val isSelected = (binding.rcvLight.adapter as? LightAdapter)?.positionDefaultSelected == position
        flashLightType.let {
            when (flashLightType.value) {
                LightType.LightWhite.value -> {
                    isToggleFlash = isSelected
                    gpuCameraRecorder?.cameraHandler?.isFlashTorch = isToggleFlash
                    gpuCameraRecorder?.cameraHandler?.sendEmptyMessage(CameraHandler.MSG_SET_FLASH_MODE)
                }

                LightType.LightColor1.value -> {
                    currentFilter =
                        if (isSelected) GlFilter() else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightColor.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.isPolkaDot = true
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightStrobe.value -> {
                    // Strobe works through the recorder's auto-flash loop. Clearing it only drops
                    // `isFlashAuto` and does not restore the torch state.
                    isStrobe = isSelected

                    if (isStrobe) {
                        flashStrobe()
                    } else {
                        gpuCameraRecorder?.isFlashAuto = false
                    }
                }

                LightType.LightPurple.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter() else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightColor3.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.isPolkaDot = true
                            it.alpha = 0.5f
                            it.scale = 2f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightColor2.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.toColor = Color.WHITE
                            it.fractionalWidth = 0.5f
                            it.alpha = 0.7f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightColor4.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.isPolkaDot = true
                            it.alpha = 0.3f
                            it.scale = 3f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.LightColor5.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.toColor = Color.BLACK
                            it.fractionalWidth = 0.7f
                            it.alpha = 0.6f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.Color6.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.isPolkaDot = true
                            it.alpha = 0.5f
                            it.scale = 3f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.Color7.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.toColor = Color.YELLOW
                            it.fractionalWidth = 0.5f
                            it.alpha = 0.7f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.Color8.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.isPolkaDot = true
                            it.alpha = 0.2f
                            it.scale = 4f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }

                LightType.Color9.value -> {
                    currentFilter =
                        if (isSelected) GlColorPolkaDotFilter().also {
                            it.toColor = Color.GRAY
                            it.fractionalWidth = 0.3f
                            it.alpha = 0.8f
                        } else null
                    gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                        GlFilterGroup(
                            it1, GlSolarizeFilter().also { filter ->
                                filter.threshold = currentBrightness
                            }
                        )
                    })
                }
            }

        }
    }

    private fun eventItemFilterClicked(posSelected: Int) {
        // Capture filter tracking event
        if (!isFirstTimeTrackingFilter) {
            // These names must follow the order of `itemFilters`. If the list is reordered, the
            // tracked filter names will be wrong.
            val filterName = when (posSelected) {
                0 -> "None"
                1 -> "Glitch"
                2 -> "Spooky"
                3 -> "Vision Temp"
                4 -> "Magnetic Field"
                5 -> "Paranormal"
                6 -> "Black&White"
                else -> "Unknown"
            }
            viewModel.infraredTrackingService.trackEvent(
                InfraredEvent.INFRARED_TOOL_FILTER_CHANGED,
                mapOf(
                    InfraredParam.FILTER_TYPE to filterName
                )
            )
        }
        isFirstTimeTrackingFilter = false

        // Every filter change tears down the previous mode: adjust selection, timer, notification
        // service, and magnetic detection. This happens before the new filter is applied.
        prePosition = -1
        resetTimer()
        makeViewGone(binding.rcvAdjust)
        stopForegroundService()
        isMagnetic = false

        when (posSelected) {
            0 -> {
                binding.cvRecord.setBackgroundColor(Color.TRANSPARENT)
                makeViewVisible(binding.grLight)
                currentFilter = null
                gpuCameraRecorder?.setFilter(currentFilter?.let { it1 ->
                    GlFilterGroup(
                        it1, GlSolarizeFilter().also { filter ->
                            filter.threshold = currentBrightness
                        }
                    )
                })
            }

            6 -> {
                binding.cvRecord.setBackgroundColor(Color.TRANSPARENT)
                makeViewVisible(binding.grLight)
                currentFilter = GlInvertFilter()
                // Black&White uses a solarize stage built with its default threshold, not
                // `currentBrightness`. The slider value is therefore not applied at the moment of
                // switching to it.
                gpuCameraRecorder?.setFilter(GlFilterGroup(currentFilter!!, GlSolarizeFilter()))
            }

            else -> {
                binding.cvRecord.setBackgroundColor(Color.TRANSPARENT)
                currentFilter = null
                // Effect filters replace the whole chain with no solarize stage and hide the light
                // options. Clearing `currentFilter` means a later light pick starts again from the
                // plain filter.
                val filterGroup = when (posSelected) {
                    1 -> GlFilterGroup(GlGlitchShaderFilter().also {
                        it.setDisplacement(0.1f); it.setSpeed(0.1f)
                    })

                    2 -> GlFilterGroup(GlPosterizeFilter())
                    3 -> GlFilterGroup(GlInfraredFilter())
                    4 -> GlFilterGroup(GlMagneticFilter())
                    5 -> GlFilterGroup(GlParanormalFilter())
                    else -> GlFilterGroup() // Default filter group
                }

                gpuCameraRecorder?.setFilter(filterGroup)
                makeViewGone(binding.grLight)
            }
        }

        // Auto flash is reset after each filter switch so that strobe from the previous mode does
        // not carry over.
        gpuCameraRecorder?.resetDefaultAutoFlash()

        // Check camera support
        val activity = requireActivity()
        if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
            || activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)
        ) {
            // The adapter is detached before deciding, so filters without options never show the
            // previous filter's adjust list.
            binding.rcvAdjust.adapter = null
            // Only filters 4 (Magnetic Field) and 5 (Paranormal) expose an adjust list. The other
            // branches in the `adjusts` when-expression below are never reached.
            val isChooseWithOptions = when (posSelected) {
                0 -> false
                1 -> false
                2 -> false
                3 -> false
                4 -> true
                5 -> true
                6 -> false
                else -> false
            }

            if (isChooseWithOptions) {
                makeViewVisible(binding.rcvAdjust)
                val adjusts: List<Adjust> = when (posSelected) {
                    0 -> listOf(Adjust.AdjustRecord)

                    1 -> listOf(Adjust.AdjustRecord)

                    2 -> listOf(Adjust.AdjustRecord)

                    3 -> listOf(Adjust.AdjustRecord)

                    4 -> listOf(Adjust.AdjustMagnetic, Adjust.AdjustRecord)

                    5 -> listOf(Adjust.AdjustParanormal, Adjust.AdjustRecord)

                    6 -> listOf(Adjust.AdjustRecord)

                    else -> emptyList()
                }
                binding.rcvAdjust.adapter = AdjustAdapter(
                    adjusts,
                    ::eventItemAdjustClicked,
                    ::eventItemUnselected
                )
            } else {
                binding.rcvAdjust.adapter = null
                prePosition = -1
            }
        }
    }

    private var isFlashOn = false // Track flash state
    private var isSpotLightOn = false // Track spotlight state

    fun flashStrobe() {
        gpuCameraRecorder?.let {
            it.sendMessageToAutoFlash()
        }
    }

    fun toggleSpotlight() {
        // The first call always turns the flash on. The flash only toggles when `isSpotLightOn` is
        // true, and nothing shown here sets it, so repeated calls keep the flash on.
        isFlashOn = if (isSpotLightOn) {// Toggle flash state
            !isFlashOn
        } else {
            true
        }
        gpuCameraRecorder?.cameraHandler?.run {
            isFlashTorch = isFlashOn
            sendEmptyMessage(CameraHandler.MSG_SET_FLASH_MODE)
        }
    }

    private fun eventItemAdjustClicked(posSelected: Int) {
        when (posSelected) {
            0 -> {
                // An empty rectangle is passed to `requestCameraFocus` along with the spotlight
                // toggle. What this area does is decided inside CameraHandler.
                val rect = Rect(0, 0, 0, 0)
                toggleSpotlight()
                gpuCameraRecorder?.cameraHandler?.let {
                    CameraHandler.requestCameraFocus(it, rect)
                }
            }

            1 -> {
                if (isStrobe) {
                    isStrobe = false
                    gpuCameraRecorder?.isFlashAuto = false
                } else {
                    isStrobe = true
                    flashStrobe()
                }
            }

            2 -> {
                if (!isStrobe) {
                    // This is a 100×100 metering area centred on (200, 200) in sensor coordinates,
                    // giving Rect(150, 150, 250, 250), with weight 0. It is skipped while strobe
                    // is active, so the flash loop is not disturbed.
                    val rect = Rect(200 - 50, 200 - 50, 200 + 50, 200 + 50)
                    val meteringRectangleList = arrayOf(MeteringRectangle(rect, 0))
                    gpuCameraRecorder?.cameraHandler?.let {
                        CameraHandler.requestPictureFocus(it, rect, meteringRectangleList)
                    }
                }
            }

            3 -> {
                if (!isStrobe) {
                    gpuCameraRecorder?.cameraHandler?.sendMessage(
                        gpuCameraRecorder?.cameraHandler!!.obtainMessage(
                            CameraHandler.MSG_SET_ZOOM_CAMERA
                        )
                    )
                }
            }

            4 -> {
                // Positions 4–6 do not record on click. Each one rebinds the record button, so the
                // chosen mode decides what the next tap on that button does.
                binding.btnStartOrStop.setOnClickListener {
                    isTracking = false
                    makeViewGone(binding.rcvAdjust)
                    isMagnetic = true
                    makeViewVisible(binding.grMagneticField)
                    startScreenRecordingWithPermission()
                    // This compares the view id with a drawable resource id, so the result depends
                    // only on whether those two ids happen to be equal.
                    if (binding.btnStartOrStop.id == R.drawable.bg_btn_record) {
                        startTimer()
                    } else {
                        stopRecording()
                    }
                }
            }

            5 -> {
                binding.btnStartOrStop.setOnClickListener {
                    makeViewGone(binding.rcvAdjust)
                    isMagnetic = false
                    makeViewGone(binding.grMagneticField)
                    startScreenRecordingWithPermission()
                    if (binding.btnStartOrStop.id == R.drawable.bg_btn_record) {
                        startTimer()
                    } else {
                        stopRecording()
                    }
                }
            }

            6 -> {
                makeViewGone(binding.grMagneticField)
                isMagnetic = false
                binding.btnStartOrStop.setOnClickListener {
                    isTracking = false
                    makeViewGone(binding.rcvAdjust)
                    startScreenRecordingWithPermission()

                    if (binding.btnStartOrStop.id == R.drawable.bg_btn_record) {
                        startTimer()
                    } else {
                        stopRecording()
                    }
                }
            }
        }
    }

    private fun eventItemUnselected(position: Int) {
        //stop recording
        prePosition = -1
        binding.rcvAdjust.adapter = null
        gpuCameraRecorder?.resetDefaultAutoFlash()
        resetTimer()
        isMagnetic = false
        stopForegroundService()
    }

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.getStringExtra("action")
            // Only an "action" extra equal to "STOP" is handled. This lets the recording
            // notification end the capture from outside the fragment.
            if (action == "STOP") {
                stopRecording()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvHowToUse.applySystemWindowInsetsMargin(top = true)
        binding.tvTimeRecord.applySystemWindowInsetsMargin(top = true)
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Despite the field name `proximity`, this holds the magnetic-field sensor.
        // `onSensorChanged` treats the values as a field vector.
        proximity = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        initViews()
    }

    private fun updateTimerDisplay() {
        // Formats as HH:MM:SS. For example, 3725 seconds gives 01:02:05. Hours are not wrapped, so
        // 100 hours or more prints three digits.
        val hours = elapsedSeconds / 3600
        val minutes = (elapsedSeconds % 3600) / 60
        val seconds = elapsedSeconds % 60
        binding.tvTimeRecord.text = String.format(
            Locale.getDefault(),
            "%02d:%02d:%02d", hours, minutes, seconds
        )
    }

    private val requestScreenCapture =
        registerForActivityResult(FragmentManager.FragmentIntentSenderContract(4)) {
            // -1 is Activity.RESULT_OK. The foreground service is started before
            // `getMediaProjection`, because newer Android versions require a running
            // mediaProjection foreground service first.
            if (it.resultCode == -1) {
                val intent = Intent(requireContext(), InProgressRecordingNotificationService::class.java).apply {
                    putExtra("resultCode", it.resultCode)
                    putExtra("data", it.data)
                }
                ContextCompat.startForegroundService(requireContext(), intent)

                // Start screen recording
                mediaProjectionManager?.getMediaProjection(it.resultCode, it.data!!)?.let { mediaProjection ->
                    startRecordingCapture(mediaProjection)
                }
                setForegroundService()

                // Show the recording state on the record button
                binding.cvRecord.setBackgroundResource(R.drawable.bg_stroke_black_shape_oval50)
                binding.btnStartOrStop.setBackgroundResource(R.drawable.shape_oval50)

            }
        }

    private fun startRecordingCapture(mediaProjection: MediaProjection): Boolean {
        val activity = requireActivity()
        val screenDensity = when {
            // On API 34 and above, the window density (a scale factor such as 2.75) is converted
            // as if it were dp, which gives scale × dpi scale. On older versions the real
            // densityDpi is read instead.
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
        val rotation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.display?.rotation ?: activity.windowManager.defaultDisplay.rotation
        } else {
            activity.windowManager.defaultDisplay.rotation
        }
        val screenSize = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = activity.windowManager.currentWindowMetrics
            // On API 30 and above, the capture size leaves out the navigation bar and display
            // cutout insets, whether or not they are visible.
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
        val file = File(
            requireContext().getExternalFilesDir(Environment.DIRECTORY_MOVIES),
            "Recording_${System.currentTimeMillis()}.mp4"
        )

        // Snap the capture size to the first listed size that fits the screen
        var width = screenSize.width
        var height = screenSize.height
        // Each list is scanned in order and the first entry that does not exceed the screen
        // dimension is taken. If none fits, the raw screen dimension is kept.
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
        // The best available profile is used as the template, but its frame size is replaced with
        // the snapped capture size. Bitrate and codec come from the profile unchanged.
        val profile = when {
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_HIGH) -> CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_480P) -> CamcorderProfile.get(CamcorderProfile.QUALITY_480P)
            CamcorderProfile.hasProfile(CamcorderProfile.QUALITY_LOW) -> CamcorderProfile.get(CamcorderProfile.QUALITY_LOW)
            else -> throw IllegalStateException("No CamcorderProfile available on this device")
        }
        profile.videoFrameWidth = recordSize.width
        profile.videoFrameHeight = recordSize.height
        screenRecorder.mScreenSize = recordSize
        screenRecorder.mProfile = profile
        screenRecorder.mRotation = rotation
        screenRecorder.mScreenDensity = screenDensity

        screenRecorder.mMediaProjection = mediaProjection
        // The projection callback is registered before `createVirtualDisplay`, because recent
        // platforms reject a virtual display on a projection that has no callback.
        mediaProjection.registerCallback(screenRecorder.mMediaProjectionCallback, null)
        return try {
            screenRecorder.initRecorder(file)
            // The recorder must be initialised first, because its surface is the sink for the
            // virtual display. `start` is called only after that surface is attached.
            screenRecorder.mVirtualDisplay = mediaProjection.createVirtualDisplay(
                "Ezy Screen Recorder",
                screenRecorder.mScreenSize.width,
                screenRecorder.mScreenSize.height,
                screenRecorder.mScreenDensity,
                DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
                screenRecorder.mMediaRecorder!!.surface,
                null,
                null
            )
            screenRecorder.mMediaRecorder!!.start()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    private fun startScreenRecordingWithPermission() {
        // Without storage or audio permission, the request is made and this call returns. The user
        // has to tap again after granting it.
        if (!Utils.checkPermission(requireContext())) {
            Utils.checkAndRequestPermission(requireContext())
            return
        }
        // A single entry point toggles recording: if already recording, it stops; otherwise it
        // asks for capture consent.
        if (screenRecorder.isRecording) {
            stopRecording()
        } else {
            setForegroundService()
            requestScreenCapture.launch(mediaProjectionManager!!.createScreenCaptureIntent())
        }

        // Right after a consent request, `isRecording` is still false, so the delayed timer only
        // runs on the stop path.
        if (screenRecorder.isRecording) {
            Handler(Looper.getMainLooper()).postDelayed({
                startTimer()
            }, 1000)
        }
    }

    private fun setForegroundService(){
        val filter = IntentFilter("${requireActivity().packageName}.RECORDING_EVENT")
        ContextCompat.registerReceiver(
            requireActivity(),
            broadcastReceiver,
            filter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )
    }

    private fun stopForegroundService(){
        val serviceIntent = Intent(requireContext(), InProgressRecordingNotificationService::class.java)
        requireContext().stopService(serviceIntent)
    }

    private fun stopRecording() {
        resetTimer()
        stopForegroundService()

        // The recorder writes into app-specific storage first. The file is then moved to
        // DCIM/InfraredRecorder so it shows up in the gallery.
        val file = screenRecorder.stop()

        // Save to the public DCIM directory
        val context = requireContext()
        val savedUri = try {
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
                    // IS_PENDING hides the row from other apps while bytes are being copied. It is
                    // cleared afterwards to publish the file.
                    put(MediaStore.Video.Media.IS_PENDING, 1)
                    put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
                }

                val resolver = context.contentResolver
                val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
                // If insert fails, the temp file is kept and a null URI is returned, which shows
                // "Save failed".
                uri?.let { videoUri ->
                    resolver.openOutputStream(videoUri)?.use { out ->
                        file.inputStream().use { inp ->
                            inp.copyTo(out)
                        }
                    }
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

    }

    private fun startTimer() {
        // Each call launches a new loop in an unowned scope. Only `resetTimer` cancels it, through
        // `timerJob`. The counter and text are updated on Main, and the one-second wait happens
        // off it.
        val scope = CoroutineScope(Dispatchers.IO)
        timerJob = scope.launch {
            while (isActive) {
                withContext(Dispatchers.Main) {
                    elapsedSeconds++
                    updateTimerDisplay()
                }
                withContext(Dispatchers.IO) { delay(1000) }
            }
        }
    }

    internal fun resumeMagneticDetect() {
        val adapter = binding.rcvAdjust.adapter as? AdjustAdapter
        val pos = adapter?.positionDefaultSelected
        // Position 4 is the adjust entry whose click handler sets `isMagnetic` to true. Any other
        // selection leaves detection off after a resume.
        if (pos == 4) {
            isMagnetic = true
        }
    }
}
