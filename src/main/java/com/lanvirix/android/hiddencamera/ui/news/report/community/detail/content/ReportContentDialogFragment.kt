/*
 * Full-screen dialog that lets the user pick one of seven report reasons and submit it together
 * with an id taken from the fragment arguments. The adapter callback keeps selectedReason in step
 * with the checked row. Submit shows the host activity's progress dialog and launches the view
 * model's flow in lifecycleScope. On success it hides the progress and dismisses the dialog; on
 * error it hides the progress and shows the error message.
 */
package com.lanvirix.android.hiddencamera.ui.news.report.community.detail.content

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.network.request.ReportContentRequest
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogReportContentBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import com.lanvirix.android.hiddencamera.arch.extensions.onClickedWithAvoidRapidAction
import com.lanvirix.android.hiddencamera.arch.extensions.onError
import com.lanvirix.android.hiddencamera.arch.extensions.onSuccess

@AndroidEntryPoint
class ReportContentDialogFragment : Hilt_ReportContentDialogFragment() {

    private lateinit var binding: FragmentDialogReportContentBinding

    private val viewModel: ReportContentSpyViewModel by viewModels()

    /**
     * Holds the text of the chosen reason, not its index, and this text is what gets sent in the
     * request.
     */
    private var selectedReason = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        isFullScreen = true
        binding = FragmentDialogReportContentBinding.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            imgClose.onClickedWithAvoidRapidAction {
                dismiss()
            }
            btnSubmit.onClickedWithAvoidRapidAction {
                // The id is read at tap time and falls back to "" when the argument is missing.
                val id = arguments?.getString("id") ?: ""
                (activity as? BaseActivity)?.handleProgressDialogStatus(true)
                // The chain only builds the flow and attaches handlers; the request is collected
                // once launchIn starts it in the fragment's lifecycleScope.
                viewModel.reportContent(ReportContentRequest(
                    id,
                    selectedReason
                )).onSuccess {
                    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    dismiss()
                }.onError {
                    (activity as? BaseActivity)?.handleProgressDialogStatus(false)
                    (activity as? BaseActivity)?.handleShowError(it.message)
                }.launchIn(lifecycleScope)
            }
            // This matches the adapter's default check on row 0, so submitting without tapping
            // sends the first reason.
            selectedReason = getString(R.string.report_content_1)
            val contents = listOf(
                getString(R.string.report_content_1),
                getString(R.string.report_content_2),
                getString(R.string.report_content_3),
                getString(R.string.report_content_4),
                getString(R.string.report_content_5),
                getString(R.string.report_content_6),
                getString(R.string.report_content_7),
            )
            // The callback indexes the same list the adapter displays, so the tapped position maps
            // straight to the visible text.
            val adapter: ReportContentAdapter =
                ReportContentAdapter(contents, { position ->
                    selectedReason = contents[position]
                })
            recyclerViewContent.adapter = adapter
        }
    }


}
