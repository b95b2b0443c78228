/*
 * Supplies one content page for each HowToUseTab entry, passing the entry's name in lowercase as
 * the type. It also hands the current page's view to the custom wrap-content pager so that the
 * pager can measure its height again.
 */
package com.lanvirix.android.hiddencamera.ui.infrared.scan.howtouse

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.lanvirix.android.hiddencamera.ui.widget.CustomWrapContentViewPager

class HowToUsePagerAdapter(fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager) {

    /**
     * Tracks the last position whose view was handed to the pager.
     */
    var currentPosition = 0

    override fun getCount(): Int {
        return HowToUseTab.entries.size
    }

    override fun getItem(position: Int): Fragment {
        return if (position == HowToUseTab.INFRARED.ordinal) {
            // For example, INFRARED becomes "infrared".
            val type = HowToUseTab.INFRARED.name.lowercase()
            HowToUseContentFragment.newInstance(type = type)
        } else if (position == HowToUseTab.MAGNETIC.ordinal) {
            val type = HowToUseTab.MAGNETIC.name.lowercase()
            HowToUseContentFragment.newInstance(type = type)
        } else {
            // Any position outside both entries gets an empty Fragment.
            Fragment()
        }
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        // This method is called again and again for the same page, so it acts only when the
        // position changes. If the view is still null, currentPosition is left unchanged so that a
        // later call tries again.
        if (position != currentPosition) {
            val fragment = `object` as Fragment
            // The cast throws if the adapter is attached to any other pager class.
            val pager = container as CustomWrapContentViewPager
            val view = fragment.view
            if (view != null) {
                currentPosition = position
                pager.mCurrentView = view
                pager.requestLayout()
            }
        }
    }
}
