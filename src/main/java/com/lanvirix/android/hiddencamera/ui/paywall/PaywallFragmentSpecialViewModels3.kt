/*
 * Supplies one piece of ViewModel setup from a lazily resolved owner: for the listed class ids it
 * returns the owner's ViewModelStore, and for all others its default CreationExtras, falling back
 * to CreationExtras.Empty when the owner offers no default factory.
 */
package com.lanvirix.android.hiddencamera.ui.paywall

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class PaywallFragmentSpecialViewModels3(
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any {
        val owner = ownerDelegate.value
        return when (classId) {
            0, 1, 2, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.viewModelStore
            else -> {
                val primary = owner as? HasDefaultViewModelProviderFactory
                primary?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
