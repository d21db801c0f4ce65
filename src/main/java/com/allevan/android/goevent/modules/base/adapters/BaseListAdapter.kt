/*
 * Binds a list of items into rows inflated from one data-binding layout, leaving each subclass to
 * set a row's variables in bind.
 */
package com.allevan.android.goevent.modules.base.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter whose rows are data-bound layouts. The items come from
 * setRecyclerDataset; each row gets its variables in bind.
 */
abstract class BaseListAdapter<T>(private val layoutRes: Int) : RecyclerView.Adapter<BaseListAdapter.BindingHolder>() {

    private var items: List<T> = emptyList()

    fun setItems(items: List<T>?) {
        // Null becomes an empty list, and the whole list is redrawn because no diff is made.
        this.items = items ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingHolder =
        BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutRes, parent, false))

    override fun onBindViewHolder(holder: BindingHolder, position: Int) {
        bind(holder.binding, items[position], position)
        // Applies the variables set in bind right away, so a recycled row does not show its
        // previous item for a frame.
        holder.binding.executePendingBindings()
    }

    protected abstract fun bind(binding: ViewDataBinding, item: T, position: Int)

    class BindingHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
}
