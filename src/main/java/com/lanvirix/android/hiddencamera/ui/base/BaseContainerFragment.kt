package com.lanvirix.android.hiddencamera.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.lanvirix.android.hiddencamera.R

abstract class BaseContainerFragment(
    fragment: Int
) : Fragment(fragment) {

    /**
     * Replaces the child in frContainer, using the class name as its tag; the lambda t runs first
     * so it can set animations or the back stack.
     */
    internal fun replaceFragment(
        fragment: BaseFragment,
        t: FragmentTransaction.() -> Unit = {}
    ) {
        val transaction =
            childFragmentManager.beginTransaction()
        transaction.t()
        transaction.replace(
            R.id.frContainer,
            fragment,
            fragment::class.java.name
        )
        transaction.commit()
        // Runs the commit at once, so the new fragment can be found by its tag as soon as this
        // returns.
        childFragmentManager.executePendingTransactions()
    }

    /**
     * Goes back one step inside the container when it holds a back stack; false when there is
     * nothing to go back to, so the caller handles back itself.
     */
    internal fun handleBackView(): Boolean {
        if (childFragmentManager.backStackEntryCount == 0) return false
        childFragmentManager.popBackStack()
        return true
    }

}
