package com.allevan.android.goevent.goframework.model

import android.content.Context
import android.database.Cursor
import com.allevan.android.goevent.gcframework.sqlite.GCCursor
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager
import com.allevan.android.goevent.goframework.manager.GOTagManager
import com.allevan.android.goevent.goframework.manager.Partner
import com.allevan.android.goevent.goframework.util.GOLinkRecognizer
import com.allevan.android.goevent.goframework.util.GOUtils

/**
 * An artist read from the current row of an artist query (columns Id, Title, Subtitle,
 * ArtistStyle, ArtistCountry, Description, PhotoCredit, Link1..Link6, Tags).
 */
class Artist(cursor: Cursor, context: Context) {

    private val appContext: Context = context.applicationContext

    val id: Int = GCCursor.getInt(cursor, "Id")
    val title: String? = GCCursor.getString(cursor, "Title")
    val subtitle: String? = GCCursor.getString(cursor, "Subtitle")
    val style: String? = GCCursor.getString(cursor, "ArtistStyle")
    val country: String? = GCCursor.getString(cursor, "ArtistCountry")
    /** HTML. */
    val description: String? = GCCursor.getString(cursor, "Description")
    val photoCredit: String? = GCCursor.getString(cursor, "PhotoCredit")
    val tags: List<GOTagManager.Tag> = GOTagManager.from(context).getTags(GCCursor.getString(cursor, "Tags"))

    private val allLinks: List<Link> = (1..6).mapNotNull { index ->
        val url = GCCursor.getString(cursor, "Link$index")?.trim()
        val type = GOLinkRecognizer().getLinkType(url)
        if (url == null || type == GOLinkRecognizer.LinkType.UNKNOWN) null
        else Link(url, context.getString(type.titleRes), type.imageName, type)
    }

    /** The links that are not music services. */
    val links: List<Link> = allLinks.filterNot { it.type.isListen }

    /** The music service links, for the listen button. */
    val listenLinks: List<Link> = allLinks.filter { it.type.isListen }

    /** The Deezer links, shown as covers for the Deezer partner only. */
    val coverLinks: List<Link> =
            if (Partner.isDeezer()) listenLinks.filter { it.type == GOLinkRecognizer.LinkType.DEEZER } else emptyList()

    /** Read from the stored favourites each time, so it follows toggles. */
    val isFavorite: Boolean
        get() = GOFavoriteManager.from(appContext).isFavorite(GOUtils.BaseType.ARTIST, id)
}
