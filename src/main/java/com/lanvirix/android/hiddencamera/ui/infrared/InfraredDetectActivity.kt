/*
 * Runs the infrared detection screen. It fills the title and description from intent extras and
 * starts the camera preview only once CAMERA permission is held, either already granted at
 * creation or granted through the request that the continue button launches. Both granted paths do
 * the same work: build the color list, start the camera, show the allowed group, hide the denied
 * one and show the rating prompt. Tapping the focus frame places a focus marker at the touch point
 * for four seconds, and picking a color tints the preview.
 */
package com.lanvirix.android.hiddencamera.ui.infrared

import android.Manifest.permission.CAMERA
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.content.PermissionChecker
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.ActivityInfraredBinding
import com.lanvirix.android.hiddencamera.utils.rate.RateUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsPadding
import com.lanvirix.android.hiddencamera.arch.extensions.dp
import com.lanvirix.android.hiddencamera.arch.extensions.loadSrc
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewGone
import com.lanvirix.android.hiddencamera.arch.extensions.makeViewVisible
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class InfraredDetectActivity : BaseActivity(R.layout.activity_infrared) {
    val binding: ActivityInfraredBinding by viewBinding(ActivityInfraredBinding::inflate)
    private val viewModel: InfraredViewModel by viewModels()
    /**
     * The launcher is registered as a property initializer, so it exists before the activity
     * starts, as the Activity Result API requires. Its callback repeats the granted and denied
     * branches of afterViewCreated.
     */
    private val requestPermissions = registerForActivityResult(
        RequestPermission()
    ) { isGranted: Boolean ->
        if (isGranted) {
            initColorAdapter()
            binding.cameraView.startCamera(this@InfraredDetectActivity)
            binding.groupAllow.makeViewVisible()
            binding.groupUnAllow.makeViewGone()
            RateUtils.showRatingDefault(this@InfraredDetectActivity, lifecycleScope)
        } else {
            binding.groupUnAllow.makeViewVisible()
            binding.groupAllow.makeViewGone()
        }
    }

    override fun afterViewCreated() {
        binding.root.applySystemWindowInsetsPadding()
        binding.lottieDot.loadSrc("dot.lottie")
        binding.tvObject.text = intent.getStringExtra("infrared_object_name")
        binding.tvSubtitle.text = intent.getStringExtra("infrared_desc")
        // Show the guide only until it has been seen once
        if (viewModel.localRepository.isFirstShowInfraredGuild) {
            binding.groupGuild.makeViewVisible()
        } else {
            binding.groupGuild.makeViewGone()
        }
        // Permission Turn On Camera
        val checkSelfPermission = ContextCompat.checkSelfPermission(
            this,
            CAMERA
        )
        if (checkSelfPermission == PermissionChecker.PERMISSION_GRANTED) {
            initColorAdapter() // Init Input recyclerview
            binding.cameraView.startCamera(this) // Start turn on Camera ...
            binding.groupAllow.makeViewVisible()
            binding.groupUnAllow.makeViewGone()
            RateUtils.showRatingDefault(this, lifecycleScope)
        } else {
            binding.groupUnAllow.makeViewVisible()
            binding.groupAllow.makeViewGone()
        }

        // On Back
        binding.imgBack.onClickedWithAvoidRapidAction {
            finish()
        }

        // Request Camera Permission When User Click Button - Action, Trigger Code
        binding.btnContinue.onClickedWithAvoidRapidAction {
            requestPermissions.launch(CAMERA)
        }

        // On Touch Focus Camera
        binding.frFocusCamera.setOnTouchListener { v, motionEvent ->
            lifecycleScope.launch {
                // Clearing the frame first keeps only one marker on screen during quick repeated
                // touches. An older coroutine's later removeView then targets a view that is
                // already detached.
                binding.frFocusCamera.removeAllViews()
                val focusCamera = ImageView(this@InfraredDetectActivity)
                focusCamera.setBackgroundResource(R.drawable.ic_focus_camera)
                val layoutParams =
                    FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
                // The math assumes a 96dp marker, centred by subtracting 48dp and clamped inside
                // the frame. For example, on a 1000px-wide frame at 2x density (48dp is 96px),
                // x=50 gives 0, x=500 gives 404 and x=950 gives 808 (1000 minus 192).
                layoutParams.leftMargin =
                    if (motionEvent.x.toInt() < 48f.dp.toInt()) 0 else if (motionEvent.x.toInt() > v.width - 48f.dp.toInt()) v.width - 96f.dp.toInt() else motionEvent.x.toInt() - 48f.dp.toInt()
                // The vertical position uses the same clamping, with the frame's height in place
                // of its width.
                layoutParams.topMargin =
                    if (motionEvent.y.toInt() < 48f.dp.toInt()) 0 else if (motionEvent.y.toInt() > v.height - 48f.dp.toInt()) v.height - 96f.dp.toInt() else motionEvent.y.toInt() - 48f.dp.toInt()
                binding.frFocusCamera.addView(focusCamera, layoutParams)
                // The coroutine runs in lifecycleScope, so this wait and the removal after it are
                // cancelled if the activity is destroyed.
                delay(4 * 1000)
                binding.frFocusCamera.removeView(focusCamera)
            }
            // Returning true consumes every touch event, so move events as well as the initial
            // press each place a new marker.
            return@setOnTouchListener true
        }
    }

    /**
     * Supplies the layout's ad container through the property that BaseActivity declares.
     */
    override val viewAds: FrameLayout get() = binding.viewAds

    /**
     * Each pair holds a swatch color and the camera tint it stands for. A click looks up the
     * clicked position and passes the second color of that pair to filterColor with 0.8f.
     */
    fun initColorAdapter() {
        val listColor = listOf(
            R.color.colorRed to R.color.colorRedCamera,
            R.color.colorGreenLight to R.color.colorGreenCamera,
            R.color.colorGreyLight to R.color.colorGreyCamera
        )
        val inputColorAdapter = ColorSelectAdapter(listColor).apply {
            onItemClick = { position: Int ->
                this@InfraredDetectActivity.binding.cameraView.filterColor(
                    this@InfraredDetectActivity,
                    listColor[position].second,
                    0.8f
                )
            }
        }
        binding.rcvColorLight.adapter = inputColorAdapter
    }
}
