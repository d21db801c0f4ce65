/*
 * Shows one artist's detail screen, read from the local SQLite database by the id passed in the
 * fragment arguments. The artist row is loaded in onCreate, before any view exists. onCreateView
 * then inflates the data-bound layout, attaches adapters to each list, and loads the artist's
 * shows, events and friend favourites into the binding. Clicks come back through listener objects
 * held as fields. They open URLs, start activities or fragments, share the artist, refresh
 * favourite icons and send analytics metrics built from metricsViewName.
 */
package com.allevan.android.goevent.modules.base.schedule.artist

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.allevan.android.goevent.R
import com.allevan.android.goevent.databinding.ArtistDetailsViewBinding
import com.allevan.android.goevent.derivation.Config_Android
import com.allevan.android.goevent.derivation.Constants
import com.allevan.android.goevent.gcframework.sqlite.GCCursor
import com.allevan.android.goevent.gcframework.sqlite.GCSQLiteUtils
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager
import com.allevan.android.goevent.goframework.manager.Partner
import com.allevan.android.goevent.goframework.metrics.GOMetrics
import com.allevan.android.goevent.goframework.model.Artist
import com.allevan.android.goevent.goframework.model.Friend
import com.allevan.android.goevent.goframework.model.Link
import com.allevan.android.goevent.goframework.model.Show
import com.allevan.android.goevent.goframework.sqlite.GOSQLiteProvider
import com.allevan.android.goevent.goframework.util.GOUrlHelper
import com.allevan.android.goevent.goframework.util.GOUtils
import com.allevan.android.goevent.goframework.util.setGoDetailFavoriteIconState
import com.allevan.android.goevent.modules.base.adapters.BaseListAdapter
import com.allevan.android.goevent.modules.base.adapters.CoverLinksAdapter
import com.allevan.android.goevent.modules.base.adapters.FriendsAdapter
import com.allevan.android.goevent.modules.base.adapters.LinksAdapter
import com.allevan.android.goevent.modules.base.adapters.ShowsAdapter
import com.allevan.android.goevent.modules.base.adapters.TagsAdapter
import com.allevan.android.goevent.modules.base.schedule.DetailSharingHelper
import com.allevan.android.goevent.modules.base.schedule.listener.ArtistClickListener
import com.allevan.android.goevent.modules.base.schedule.listener.LinkClickListener
import com.allevan.android.goevent.modules.base.schedule.listener.ListenClickListener
import com.allevan.android.goevent.modules.base.schedule.listener.ShowClickListener
import com.allevan.android.goevent.modules.base.schedule.listener.VenueClickListener

import java.util.Date
import java.util.Locale

class ArtistDetailFragment : GOFragment() {

    /**
     * Kept from the binding so artistListener can update the star icon when the favourite state
     * changes; it stays null until onCreateView runs.
     */
    private var favoriteStar: ImageView? = null

    /**
     * Held so showListener can refresh a single row after a favourite toggle; the events list
     * builds its own ShowsAdapter that isn't stored.
     */
    private var showsAdapter: ShowsAdapter? = null

    /**
     * For example, eventId 42 gives "/schedule/detail/<type name>/42", and a missing argument
     * gives ".../-1". It is also reused as the sharing metrics target.
     */
    override val metricsViewName: String
        get() = String.format(Locale.US, "/schedule/detail/%s/%s", GOUtils.getNameForType(objectType), eventId)

    private val defaultId = -1
    private val objectType = GOUtils.BaseType.ARTIST
    /**
     * Stays at defaultId (-1) when the fragment arguments lack the id extra or are absent.
     */
    private var eventId = defaultId

    private var artist: Artist? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The two defaults cover both a missing key and a null arguments bundle.
        eventId = arguments?.getInt("com.allevan.android.goevent.extra.GOEVENT_ID", defaultId) ?: defaultId

        // The artist is loaded here, not in onCreateView, so that model is already set when the
        // binding is filled. It stays null if there is no activity or no matching row.
        activity?.also {
            artist = loadArtist(it, eventId)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: ArtistDetailsViewBinding = DataBindingUtil.inflate(inflater, R.layout.artist_details_view, container, false)

        // Must be captured before any listener callback can reach favoriteStar.
        binding.favoriteStar.also {
            this.favoriteStar = it
        }
        // Adapters are attached before the lists below are assigned to the binding, so the
        // layout's bindings have adapters to fill.
        setUpRecyclers(binding)

        with(binding) {
            model = artist
            listener = artistListener

            activity?.also {
                showList = loadShows(it, eventId)
                eventList = loadEvents(it, eventId)
                friendList = loadFriends(it, eventId)
            }

            hasSubtitleWrapper = hasSubtitleInfo(artist)
            // The favourite button appears only when the configured favourite mode is ArtistEvent.
            hasFavoriteButton = Constants.FavoriteMode.ArtistEvent == Config_Android.Features.Favorite.MODE
            // Only the first listen link drives the single listen control; it is null when the
            // artist or its list is missing or the list is empty.
            listenLink = model?.listenLinks?.firstOrNull()
            listenLinkListener = listenListener
            venueListener = this@ArtistDetailFragment.venueListener
            // Picks the earliest show by the query's sort order (sort_order, then date and time)
            // as the featured show.
            if (showList?.isEmpty() != true) {
                show = showList?.firstOrNull() as Show
            }

            // HTML in the description is parsed, and its links are made controllable through
            // GOUrlHelper. With no description, the text view is removed from the layout instead
            // of left blank.
            model?.description?.also { description ->
                val descriptionSpannable: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(description)
                }

                descriptionTextView.text = GOUrlHelper().transformedHtmlLinksToControllable(context, descriptionSpannable)
            } ?: run {
                descriptionTextView.visibility = View.GONE
            }
        }

        context?.also {
            // If the artist failed to load, the id sent is the string "null" and the title is
            // null.
            GOAnalyticsManager.from(it).sendMetrics(GOMetrics.Artist.artistDetails(artist?.id.toString(), artist?.title, null))
        }

        return binding.root
    }

    /**
     * Each list gets a linear manager with nested scrolling off, so the outer screen scrolls them.
     * The cover strip is set up only for the Deezer partner build.
     */
    private fun setUpRecyclers(binding: ArtistDetailsViewBinding) {
        binding.tagsRecycler.also {
            it.setUpRecycler(TagsAdapter())
        }
        showsAdapter = ShowsAdapter(listener = showListener)
        binding.showsRecycler.also {
            it.setUpRecycler(showsAdapter)
        }
        if (Partner.isDeezer()) {
            binding.coverRecycler.also {
                it.setUpRecycler(CoverLinksAdapter(listenLinkListener = listenListener), LinearLayoutManager.HORIZONTAL)
            }
        }
        binding.eventsRecycler.also {
            it.setUpRecycler(ShowsAdapter(layoutRes = R.layout.details_artist_events_item, listener = showListener))
        }
        binding.linksRecycler.also {
            it.setUpRecycler(LinksAdapter(linkClickListener = linkListener), LinearLayoutManager.HORIZONTAL)
        }
        binding.friendsRecycler.also {
            it.setUpFriendsRecycler()
        }
    }

    private fun loadFriends(context: Context, id: Int): List<Friend>? {
        // Returns null when the favourite manager has no friend data for this artist.
        return GOFavoriteManager.from(context).getObjectFavoritedByFriends(objectType, id)?.toList()
    }

    private fun loadShows(context: Context, id: Int): List<Show> {
        val shows: MutableList<Show> = mutableListOf()

        // Rows are joined through Venues and Artists. Shows with no venue title or start date are
        // excluded, and DISTINCT removes repeated join rows.
        val query = String.format(Locale.US, "SELECT DISTINCT Shows._id            AS ShowId, Venues.title         AS VenueTitle, Shows.price          AS ShowPrice, Shows.link_ticket    AS ShowLinkTicket, Shows.ref_date       AS RefDate, Shows.date_start     AS ShowDateStart, Shows.time_start     AS ShowTimeStart, Shows.date_end       AS ShowDateEnd, Shows.time_end       AS ShowTimeEnd, Venues.subtitle      AS VenueSubtitle, Venues.gps_latitude  AS Latitude, Venues.gps_longitude AS Longitude, Venues._id           AS VenueId, Venues.pin_image     AS PinImage, Venues.pin_color     AS PinColor, Venues.is_rateable   AS Rateable, Shows.tags           AS Tags FROM Shows, Venues, Artists WHERE Shows.object_type = %2\$d AND Shows.object_id = %1\$d AND Artists._id = Shows.object_id AND Shows.venue_id = Venues._id AND Venues.title IS NOT NULL AND Shows.date_start IS NOT NULL ORDER BY Shows.sort_order, Shows.date_start, Shows.time_start", id, objectType)

        val database = GOSQLiteProvider.getInstance(context).database

        val cursor: Cursor? = GCSQLiteUtils.rawQuery(database, query)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val itemId = GCCursor.getInt(cursor, "ShowId")
                val refDate: Date? = GCCursor.getDate(cursor, "RefDate")

                // A row is kept only with a positive ShowId and a readable RefDate; for example,
                // ShowId 0 or a null RefDate is silently skipped.
                if (itemId > 0 && refDate != null) {
                    shows += Show(cursor, itemId, context)
                }
            }

            cursor.close()
        }

        // Never null; a failed query or no matches yields an empty list.
        return shows
    }

    private fun loadArtist(context: Context, id: Int): Artist? {
        // A single-row lookup by primary key; the aliases are the column names the Artist
        // constructor reads from the cursor.
        val query: String = String.format(Locale.US, "SELECT Artists._id            AS Id, Artists.title           AS Title, Artists.subtitle       AS Subtitle, Artists.photo_credit   AS PhotoCredit, Artists.photo_credit2  AS PhotoCredit2, Artists.photo_suffix   AS PhotoSuffix, Artists.photo_suffix2  AS PhotoSuffix2, Artists.description     AS Description, Artists.country         AS ArtistCountry, Artists.style           AS ArtistStyle, Artists.link1             AS Link1, Artists.link2             AS Link2, Artists.link3             AS Link3, Artists.link4             AS Link4, Artists.link5             AS Link5, Artists.link6             AS Link6, Artists.generic1       AS Generic1, Artists.generic2       AS Generic2, Artists.generic3       AS Generic3, Artists.generic4       AS Generic4, Artists.generic5       AS Generic5, Artists.generic6       AS Generic6, Artists.tags         AS Tags FROM Artists WHERE Artists._id = %1\$d", id)
        val database = GOSQLiteProvider.getInstance(context).database

        val artistCursor: Cursor? = GCSQLiteUtils.rawQuery(database, query)
        // Yields null when the query returns no cursor or no row. A non-null cursor is closed
        // whether or not a row was found.
        return artistCursor?.run {
            var artist: Artist? = null
            if (moveToFirst()){
                artist = Artist(this, context)
            }
            close()

            artist
        }
    }

    private fun loadEvents(context: Context, id: Int): List<Show> {

        val events: MutableList<Show> = mutableListOf()

        // Events link to the artist through Performances. Within the same date and time, rows sort
        // by TitleOrder, a lowercased title with "the " removed when it leads, so "The Big Night"
        // sorts as "big night". The doubled %% survives String.format as the single SQL wildcard.
        val query = String.format(Locale.US, "SELECT DISTINCT Shows._id            AS ShowId, Shows.object_id       AS Id, Shows.ref_date AS ShowDateStart, Shows.time_start     AS ShowTimeStart, Shows.date_end       AS ShowDateEnd, Shows.time_end       AS ShowTimeEnd, Shows.object_id      AS ObjectId, Shows.object_type    AS ObjectType, Events.title          AS Title, Venues.title          AS VenueTitle, Venues.pin_image     AS PinImage, Venues.pin_color     AS PinColor, Venues.is_rateable   AS Rateable, Events.photo_suffix   AS PhotoSuffix, Shows.tags         AS Tags, 1                          AS TagType, CASE WHEN LOWER(Events.title) LIKE 'the %%' THEN REPLACE(LOWER(Events.title), 'the ', '') ELSE LOWER(Events.title) END AS TitleOrder FROM Performances, Shows, Events, Venues WHERE Performances.artist_id = %1\$d AND Performances.show_id = Shows._id AND Shows.object_id = Events._id AND Shows.venue_id = Venues._id ORDER BY Shows.date_start, Shows.time_start, TitleOrder COLLATE LOCALIZED ASC", id)

        val database = GOSQLiteProvider.getInstance(context).database

        val cursor: Cursor? = GCSQLiteUtils.rawQuery(database, query)
        if (cursor != null) {
            while (cursor.moveToNext()) {
                val objectId = GCCursor.getInt(cursor, "Id")
                val showId = GCCursor.getInt(cursor, "ShowId")
                // Only the event object id is checked; showId is passed to Show unchecked.
                if (objectId > 0) {
                    events.add(Show(cursor, showId, context))
                }
            }

            cursor.close()
        }

        // Never null, like loadShows.
        return events
    }

    /**
     * Receives callbacks from the bound layout for the favourite toggle and the share action.
     */
    private val artistListener = object : ArtistClickListener {
        override fun onArtistFavoriteStateChanged(isFavorite: Boolean) {
            favoriteStar?.also {
                setGoDetailFavoriteIconState(it, isFavorite)
            }
        }

        override fun onArtistShare(context: Context, artist: Artist?) {
            artist?.apply {
                DetailSharingHelper(this).apply {
                    // Sharing metrics reuse this screen's path so they are attributed to this
                    // artist detail view.
                    metricsTarget = this@ArtistDetailFragment.metricsViewName
                    // Nothing is shown when the fragment is detached, since the dialog needs the
                    // activity.
                    activity?.also {
                        getSharingProvider(context, it).createDialog(it).show()
                    }
                }
            }
        }
    }

    /**
     * Shared by the shows and events lists, so taps in either start the same activities or
     * fragments from this fragment.
     */
    private val showListener = object : ShowClickListener {
        override fun startActivity(intent: Intent) {
            this@ArtistDetailFragment.startActivity(intent)
        }

        override fun startFragment(javaClass: Class<out GOFragment>, args: Bundle) {
            this@ArtistDetailFragment.startFragment(this@ArtistDetailFragment, javaClass, args)
        }

        override fun notifyItemChanged(position: Int?) {
            // Refreshes the favourite icon of one row in the shows list only, through the stored
            // adapter.
            showsAdapter?.notifyItemFavoriteChanged(position)
        }
    }

    private val venueListener = object: VenueClickListener {
        override fun startMapFragment(intent: Intent?) {
            // A null intent is ignored, so nothing starts when no map intent was built.
            if(null != intent){
                startActivity(intent)
            }
        }
    }

    private val linkListener = object : LinkClickListener {
        override fun openLink(context: Context, link: Link) {
            // The link metric is sent only when the artist has a title, but the URL opens either
            // way.
            artist?.title?.also {
                GOAnalyticsManager.from(context).sendMetrics(GOMetrics.Artist.artistDetailLink(null, link.url, it))
            }
            GOUrlHelper().openUrl(context, this@ArtistDetailFragment, link.url)
        }
    }

    /**
     * Used by both the bound listen control and the cover adapter; links open through the same URL
     * helper as linkListener.
     */
    private val listenListener = object : ListenClickListener {
        override fun openLink(context: Context, link: Link) {
            GOUrlHelper().openUrl(context, this@ArtistDetailFragment, link.url)
        }

        override fun startActivity(intent: Intent) {
            this@ArtistDetailFragment.startActivity(intent)
        }
    }

    /**
     * A null adapter leaves any existing adapter in place; the layout manager and scroll settings
     * are still applied. Orientation defaults to vertical.
     */
    private fun RecyclerView.setUpRecycler(
            adapter: BaseListAdapter<*>?,
            orientation: Int = RecyclerView.VERTICAL
    ){
        adapter?.also {
            this.adapter = it
        }
        layoutManager = LinearLayoutManager(this@ArtistDetailFragment.context, orientation, false)
        setHasFixedSize(false)
        // Disabled so the surrounding scroll container handles scrolling instead of each embedded
        // list.
        isNestedScrollingEnabled = false
    }

    /**
     * The friends strip is horizontal with a fixed size and keeps the default nested scrolling,
     * unlike the lists set up through setUpRecycler.
     */
    private fun RecyclerView.setUpFriendsRecycler(){
        adapter = FriendsAdapter()
        layoutManager = LinearLayoutManager(this@ArtistDetailFragment.context, RecyclerView.HORIZONTAL, false)
        setHasFixedSize(true)
    }

    /**
     * True if any of subtitle, style or country has non-blank text; for example, subtitle "",
     * style null and country "FR" gives true. A null artist gives false.
     */
    private fun hasSubtitleInfo(artist: Artist?): Boolean = artist?.run {
        !(subtitle.isNullOrBlank() && style.isNullOrBlank() && country.isNullOrBlank())
    } ?: false

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
