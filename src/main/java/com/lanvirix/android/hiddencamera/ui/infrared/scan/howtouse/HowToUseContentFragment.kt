/*
 * Shows the how-to-use entries for one type, taken from the fragment arguments, in a list.
 * onViewCreated wires the continue button to close the parent dialog, attaches an adapter over the
 * `items` list, shows the activity's progress dialog and then collects the view model's result for
 * that type. A successful result replaces the contents of `items` and refreshes the adapter, and
 * both outcomes hide the progress dialog. The flow runs in the view lifecycle scope, so collection
 * stops when the view is destroyed.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.arch.util.viewBinding
import com.lanvirix.android.hiddencamera.data.models.InfraredHowToUse
import com.lanvirix.android.hiddencamera.databinding.FragmentContentHowToUseBinding
import com.lanvirix.android.hiddencamera.ui.auth.Hilt_OTPFragment
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import com.lanvirix.android.hiddencamera.ui.base.BaseViewModel
import com.lanvirix.android.hiddencamera.ui.infrared.scan.InfraredScanViewModel
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

class HowToUseContentFragment : Hilt_OTPFragment(5) {

    companion object {
        /**
         * The type is stored under the "type" key, which onViewCreated reads back.
         */
        fun newInstance(type: String): HowToUseContentFragment {
            val fragment = HowToUseContentFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    val binding by viewBinding(FragmentContentHowToUseBinding::bind)

    override val viewModel: InfraredScanViewModel by viewModels()

    /**
     * The adapter holds this same list, so results are written into it in place instead of
     * building a new adapter.
     */
    val items = arrayListOf<InfraredHowToUse>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Nothing happens unless the parent fragment is a HowToUseDialogFragment.
        binding.btnContinue.onClickedWithAvoidRapidAction {
            (parentFragment as? HowToUseDialogFragment)?.dismiss()
        }

        val adapter = HowToUseAdapter(items = items)
        binding.recyclerViewContent.itemAnimator = null
        binding.recyclerViewContent.adapter = adapter

        (activity as? BaseActivity)?.handleProgressDialogStatus(isShow = true)

        // A missing argument falls back to an empty type instead of throwing.
        val type = arguments?.getString("type") ?: ""

        // On success the progress dialog is hidden first, and a null `data` leaves the list
        // cleared.
        viewModel.getAllHowToUse(type).onSuccess { response ->
            (activity as? BaseActivity)?.handleProgressDialogStatus(isShow = false)

            items.clear()
            items.addAll(response.data ?: emptyList())

            // A full refresh is needed because the list was changed in place and the adapter gets
            // no other signal.
            binding.recyclerViewContent.adapter?.notifyDataSetChanged()
        }.onError {
            (activity as? BaseActivity)?.handleProgressDialogStatus(isShow = false)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }
}
