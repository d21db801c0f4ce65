/*
 * Shows friends in detail_friend_item rows, each row bound to its Friend through the friend
 * variable.
 */
package com.allevan.android.goevent.modules.base.adapters

import androidx.databinding.ViewDataBinding

import com.allevan.android.goevent.BR
import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.model.Friend

class FriendsAdapter : BaseListAdapter<Friend>(R.layout.detail_friend_item) {
    override fun bind(binding: ViewDataBinding, item: Friend, position: Int) {
        binding.setVariable(BR.friend, item)
    }
}
