/*
 * Shows links in details_link_item rows that all share one click listener; the class is open so
 * other link lists can extend it.
 */
package com.allevan.android.goevent.modules.base.adapters

import androidx.databinding.ViewDataBinding

import com.allevan.android.goevent.BR
import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.model.Link
import com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener

open class LinksAdapter(private val linkClickListener: LinkClickListener?) : BaseListAdapter<Link>(R.layout.details_link_item) {
    override fun bind(binding: ViewDataBinding, item: Link, position: Int) {
        binding.setVariable(BR.link, item)
        // May be null; the row layout then receives no listener.
        binding.setVariable(BR.listener, linkClickListener)
    }
}
