package com.lanvirix.android.hiddencamera.arch.util

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * The activity's binding, inflated on first use and then put on screen as the content view; this
 * happens once, replacing the layout the activity passed to its constructor.
 */
fun <T : ViewBinding> Activity.viewBinding(inflate: (LayoutInflater) -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) {
        // There is no locking, so the first read must come on the main thread, where
        // setContentView may run.
        inflate(layoutInflater).also { setContentView(it.root) }
    }

/**
 * The fragment's binding over its current view; a new view (after the old one was destroyed) is
 * bound again on next use.
 */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(bind)

class FragmentViewBindingDelegate<T : ViewBinding>(private val bind: (View) -> T) : ReadOnlyProperty<Fragment, T> {
    private var binding: T? = null
    private var boundView: View? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // requireView throws before onCreateView and after onDestroyView.
        val view = thisRef.requireView()
        // An identity check, so a recreated view gets a fresh binding.
        binding?.let { if (boundView === view) return it }
        return bind(view).also {
            binding = it
            boundView = view
        }
    }
}
