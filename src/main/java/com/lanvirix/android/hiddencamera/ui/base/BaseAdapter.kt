package com.lanvirix.android.hiddencamera.ui.base

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/** An adapter over the given list whose view holders come from the binding and holder of a subclass. */
abstract class BaseAdapter<T>(private val items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract fun getViewItemBinding(parent: ViewGroup, viewType: Int): ViewBinding

    abstract fun getItemViewHolder(binding: ViewBinding, viewType: Int): RecyclerView.ViewHolder

    /**
     * The binding is built first and then wrapped, with the same viewType passed to both.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        getItemViewHolder(getViewItemBinding(parent, viewType), viewType)

    /**
     * Binds nothing here; subclasses that show item data must override it.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    override fun getItemCount(): Int = items.size
}
