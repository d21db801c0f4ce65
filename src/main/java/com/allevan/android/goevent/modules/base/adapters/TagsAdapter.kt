/*
 * Shows tags in details_tag_item rows; each row's only variable, model, receives its
 * GOTagManager.Tag.
 */
package com.allevan.android.goevent.modules.base.adapters

import androidx.databinding.ViewDataBinding

import com.allevan.android.goevent.BR
import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.manager.GOTagManager

class TagsAdapter : BaseListAdapter<GOTagManager.Tag>(R.layout.details_tag_item) {
    override fun bind(binding: ViewDataBinding, item: GOTagManager.Tag, position: Int) {
        binding.setVariable(BR.model, item)
    }
}
