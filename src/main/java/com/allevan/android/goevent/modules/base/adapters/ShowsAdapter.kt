/*
 * Lists shows in a data-bound layout, details_show_item unless another is passed, giving each row
 * the show, its position and the shared click listener. Rows of the default layout carry a
 * horizontal tags list.
 */
package com.allevan.android.goevent.modules.base.adapters

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allevan.android.goevent.BR
import com.allevan.android.goevent.R
import com.allevan.android.goevent.databinding.DetailsShowItemBinding
import com.allevan.android.goevent.goframework.model.Show
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener

/** Show rows; the favourite star shows when there is a listener to toggle it. */
class ShowsAdapter(
        layoutRes: Int = R.layout.details_show_item,
        private val listener: ShowClickListener?
) : BaseListAdapter<Show>(layoutRes) {

    /**
     * The tags recycler gets its adapter and layout manager once per created holder, and recycled
     * rows keep them. A custom layout whose binding is another type skips this.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): BindingHolder =
        super.onCreateViewHolder(parent, viewType).also { holder ->
            (holder.binding as? DetailsShowItemBinding)?.tagsRecycler?.also {
                it.adapter = TagsAdapter()
                it.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            }
        }

    override fun bind(binding: ViewDataBinding, item: Show, position: Int) {
        binding.setVariable(BR.show, item)
        binding.setVariable(BR.listener, listener)
        binding.setVariable(BR.itemPosition, position)
        // A null listener hides the favourite button, since nothing could toggle it.
        binding.setVariable(BR.hasFavoriteButton, listener != null)
    }

    /** Rebinds the row at that position (every row when it is null) after a favourite change. */
    fun notifyItemFavoriteChanged(position: Int?) {
        if (position == null) notifyDataSetChanged() else notifyItemChanged(position)
    }
}
