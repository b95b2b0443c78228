package com.lanvirix.android.hiddencamera.ui.infrared.scan

import android.view.View

import com.lanvirix.android.hiddencamera.databinding.FragmentInfraredScanBinding

/**
 * Wraps the generated binding, which throws instead of returning when a required view is missing.
 */
internal fun InfraredScanFragment.Companion.bind(rootView: View): FragmentInfraredScanBinding {
    // Throws NullPointerException("Missing required view with ID: ...") when a required view is absent
    val binding = FragmentInfraredScanBinding.bind(rootView)
    return binding
}
