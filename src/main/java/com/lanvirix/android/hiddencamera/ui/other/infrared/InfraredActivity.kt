/*
 * Shows a live camera view with a tinted overlay whose color the user picks, but only once camera
 * permission is granted. onCreateContent checks the current permission state and shows either the
 * allow group or the un-allow group. btnContinue asks for permission through
 * cameraPermissionLauncher, and its granted branch repeats the camera and palette setup from
 * onCreateContent. A shared-preferences flag decides whether the guide group appears, and closing
 * the guide clears that flag for later launches.
 */
package com.lanvirix.android.hiddencamera.ui.other.infrared

import adapter.ColorPaletteAdapter
import analytics.ScanType
import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ActivityInfraredBinding
import com.google.android.gms.internal.ads.nq0
import dagger.hilt.android.AndroidEntryPoint
import scan.startScan
import util.ViewUtils

@AndroidEntryPoint
class InfraredActivity : BaseCameraAdActivity() {

    private val viewModel by viewModels<InfraredViewModel>()

    private val binding by nq0.b(this, ActivityInfraredBinding::inflate)

    override fun getAdContainer(): FrameLayout = binding.viewAds

    override fun onCreateContent() {
        isEnableInterstitialAd()
        // Defaults to true, so the guide shows until imgClose stores false under the same key.
        val isShowGuild = viewModel.localRepository.sharedPreferences
            .getBoolean("KEY_FIRST_SHOW_INFRARED_GUILD", true)
        if (isShowGuild) ViewUtils.show(binding.groupGuild) else ViewUtils.hide(binding.groupGuild)
        // Permission is checked each time content is created. When it is missing, only the
        // un-allow group is visible and btnContinue is the way to request it.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            setupColorPalette()
            binding.cameraView.setLifecycle(this)
            ViewUtils.show(binding.groupAllow)
            ViewUtils.hide(binding.groupUnAllow)
            getAnalyticsTracker()?.trackScan(ScanType.INFRARED.value)
            startScan(this, lifecycleScope)
        } else {
            ViewUtils.show(binding.groupUnAllow)
            ViewUtils.hide(binding.groupAllow)
        }
        with(binding) {
            ViewUtils.setOnClick(imgBack) {
                onBackPressedDispatcher.onBackPressed()
            }
            ViewUtils.setOnClick(imgClose) {
                viewModel.localRepository.sharedPreferences.edit()
                    .putBoolean("KEY_FIRST_SHOW_INFRARED_GUILD", false)
                    .apply()
                ViewUtils.hide(groupGuild)
            }
            ViewUtils.setOnClick(btnContinue) {
                cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
            ViewUtils.setOnClick(imgChangeCameraDirection) {
                cameraView.switchCamera(this@InfraredActivity)
            }
        }
    }

    // Helper Function
    private fun setupColorPalette() {
        // Each pair holds a swatch color for the list and the tint applied to viewColorLight when
        // that swatch is selected.
        val colorPalette = listOf(
            R.color.colorRed to R.color.colorRedCamera,
            R.color.colorGreenLight to R.color.colorGreenCamera,
            R.color.colorGreyLight to R.color.colorGreyCamera
        )
        val colorAdapter = ColorPaletteAdapter(colorPalette)
        // The callback receives the selected position and uses it to index colorPalette, so it
        // must fall within the three entries. For example, position 1 tints the overlay with
        // colorGreenCamera.
        colorAdapter.onSelected = {
            binding.viewColorLight.backgroundTintList = getColorStateList(colorPalette[it].second)
        }
        binding.rcvColorLight.adapter = colorAdapter
    }

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, as the Activity Result API requires.
     */
    @SuppressLint("NotifyDataSetChanged")
    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            ViewUtils.show(binding.groupAllow)
            ViewUtils.hide(binding.groupUnAllow)
            setupColorPalette()
            binding.cameraView.setLifecycle(this)
            startScan(this, lifecycleScope)
        } else {
            ViewUtils.show(binding.groupUnAllow)
            ViewUtils.hide(binding.groupAllow)
        }
    }
}
