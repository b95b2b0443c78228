package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.lanvirix.android.hiddencamera.R
import com.lanvirix.android.hiddencamera.data.models.TabItem
import com.lanvirix.android.hiddencamera.databinding.FragmentDialogHowToUseBinding
import com.lanvirix.android.hiddencamera.ui.base.BaseBottomSheetDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import com.lanvirix.android.hiddencamera.arch.extensions.applySystemWindowInsetsMargin

@AndroidEntryPoint
class HowToUseDialogFragment : BaseBottomSheetDialogFragment() {

    private lateinit var binding: FragmentDialogHowToUseBinding

    private val tabItems =
        arrayOf(
            TabItem(R.drawable.selector_tab_infared, R.string.tab_infared),
            TabItem(R.drawable.selector_tab_magnetic, R.string.tab_magnetic)
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            FragmentDialogHowToUseBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Insets are applied to the root first so the sheet content clears the system bars.
        binding.viewRoot.applySystemWindowInsetsMargin()

        val adapter = HowToUsePagerAdapter(childFragmentManager)

        binding.viewPager.apply {
            // Starting at -1 makes the first setPrimaryItem differ, so page 0 is measured too.
            adapter.currentPosition = -1
            this.adapter = adapter
            // Keeps every tab's page alive, so switching tabs never recreates a content fragment
            // or reloads it.
            offscreenPageLimit = HowToUseTab.entries.size
        }

        binding.tabLayout.apply {
            // Passing false keeps tabs from being rebuilt on adapter changes, which would drop the
            // custom views set below.
            setupWithViewPager(binding.viewPager, false)

            getTabAt(HowToUseTab.INFRARED.ordinal)?.customView?.isActivated = true
            getTabAt(HowToUseTab.INFRARED.ordinal)?.select()
        }

        // Tab order follows tabItems, so its entries must match the HowToUseTab ordinals: infrared
        // at 0, magnetic at 1.
        tabItems.forEachIndexed { index, tabItem ->
            val customView =
                LayoutInflater.from(requireContext())
                    .inflate(R.layout.item_tab_report, null)
            val title = customView.findViewById<TextView>(R.id.tvTitle)
            val icon = customView.findViewById<ImageView>(R.id.imgTab)
            title.text = getString(tabItem.title)
            icon.setImageResource(tabItem.icon)

            binding.tabLayout.getTabAt(index)?.let {
                it.customView = customView
            }

            // Only the first tab starts bold, matching the infrared tab selected above.
            if (index == 0) {
                title.setTypeface(title.typeface, Typeface.BOLD)
            }
        }
    }
}
