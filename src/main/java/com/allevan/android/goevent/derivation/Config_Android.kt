package com.allevan.android.goevent.derivation

/** Build-time feature settings of this app. */
object Config_Android {
    object Features {
        object Favorite {
            /** Favourite buttons are on artists and events. */
            val MODE = Constants.FavoriteMode.ArtistEvent
        }
    }
}
