package com.allevan.android.goevent.goframework.util

import androidx.recyclerview.widget.RecyclerView

import com.allevan.android.goevent.modules.base.adapters.BaseListAdapter

/**
 * Hands the items to the recycler's BaseListAdapter. A recycler without one shows nothing.
 */
@Suppress("UNCHECKED_CAST")
fun <T> setRecyclerDataset(recyclerView: RecyclerView, items: List<T>?) {
    (recyclerView.adapter as? BaseListAdapter<T>)?.setItems(items)
}
