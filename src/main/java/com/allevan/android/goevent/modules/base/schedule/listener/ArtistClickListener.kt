package com.allevan.android.goevent.modules.base.schedule.listener

import android.content.Context
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager
import com.allevan.android.goevent.goframework.model.Artist
import com.allevan.android.goevent.goframework.util.GOUtils

interface ArtistClickListener {

    /** Toggles the artist's favourite and reports the new state; a null artist does nothing. */
    fun onArtistFavoriteToggle(context: Context, artist: Artist?) {
        artist ?: return
        onArtistFavoriteStateChanged(GOFavoriteManager.from(context).toggleFavorite(GOUtils.BaseType.ARTIST, artist.id))
    }

    fun onArtistFavoriteStateChanged(isFavorite: Boolean)

    fun onArtistShare(context: Context, artist: Artist?)
}
