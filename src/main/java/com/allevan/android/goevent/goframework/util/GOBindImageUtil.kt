package com.allevan.android.goevent.goframework.util

import android.widget.ImageView

import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.manager.GOImageManager
import com.allevan.android.goevent.goframework.model.Artist

fun setGoFavoriteIconState(view: ImageView, isFavorite: Boolean) {
    view.setImageResource(if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off)
}

fun setGoDetailFavoriteIconState(view: ImageView, isFavorite: Boolean) {
    setGoFavoriteIconState(view, isFavorite)
}

/** Images are not fetched: an artist shows the detail placeholder. */
fun setGoDetailImageObject(view: ImageView, artist: Artist?) {
    if (artist == null) {
        view.setImageDrawable(null)
    } else {
        view.setImageResource(R.drawable.detail_image_placeholder)
    }
}

/** The design drawable of that name, else the round placeholder. */
fun setGoRoundImage(view: ImageView, name: String?) {
    val drawable = name?.let { GOImageManager.from(view.context).getDesignDrawable(it) }
    if (drawable != null) {
        view.setImageDrawable(drawable)
    } else {
        view.setImageResource(R.drawable.round_image_placeholder)
    }
}

/** The design drawable of that name; none clears the view. */
fun setGoImage(view: ImageView, name: String?) {
    view.setImageDrawable(name?.let { GOImageManager.from(view.context).getDesignDrawable(it) })
}
