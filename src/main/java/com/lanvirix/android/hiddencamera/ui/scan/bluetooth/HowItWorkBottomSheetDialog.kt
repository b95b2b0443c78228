/*
 * Shows a bottom sheet that explains how the Bluetooth scan works. onCreateView inflates the
 * sheet's layout and binds it. onViewCreated then wires the description text so that a tap on it
 * closes the sheet.
 */
package com.lanvirix.android.hiddencamera.ui.scan.bluetooth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.databinding.ItemContentHowToUseDescBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction

@AndroidEntryPoint
class HowItWorkBottomSheetDialog : BaseBottomSheetDialogFragment() {
    /**
     * Set in onCreateView; reading it before that throws, since the property is lateinit.
     */
    lateinit var binding: ItemContentHowToUseDescBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment returns the root and the framework attaches
        // it to the dialog itself.
        binding = ItemContentHowToUseDescBinding.bind(layoutInflater.inflate(R.layout.fragment_bottom_dialog_how_it_work, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View,
                               savedInstanceState: Bundle?
    ) {
        // A tap on the description is the action wired here to dismiss the sheet.
        binding.tvDescription.onClickedWithAvoidRapidAction {
            dismiss()
        }
    }
}
