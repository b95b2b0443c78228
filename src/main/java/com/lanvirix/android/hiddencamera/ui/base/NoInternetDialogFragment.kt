package com.lanvirix.android.hiddencamera.ui.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogNoInternetBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NoInternetDialogFragment : DialogFragment(R.layout.fragment_dialog_no_internet) {

    /**
     * Empty companion kept so extensions can be declared on it.
     */
    companion object

    private val binding by viewBinding(FragmentDialogNoInternetBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            // Rapid repeated taps are filtered so dismiss is not triggered twice.
            btnOk.onClickedWithAvoidRapidAction {
                dismiss()
            }
        }
    }
}
