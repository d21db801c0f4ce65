/*
 * Builds the share text for one artist and wraps it in a SharingProvider whose dialog shows that
 * text. The text is the artist's title and the URL of its first website link. Confirming the
 * dialog sends a "share" metric tagged with metricsTarget and the artist's id, then opens the
 * system chooser with a plain-text ACTION_SEND intent. metricsTarget is read only when the button
 * is tapped, so setting it at any time before the tap is enough.
 */
package com.allevan.android.goevent.modules.base.schedule

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import com.allevan.android.goevent.R
import com.allevan.android.goevent.goframework.manager.GOAnalyticsManager
import com.allevan.android.goevent.goframework.metrics.GOMetrics
import com.allevan.android.goevent.goframework.model.Artist
import com.allevan.android.goevent.goframework.util.GOLinkRecognizer

/** Shares an artist: its name and its website when it has one. */
class DetailSharingHelper(private val artist: Artist) {

    /** The screen the sharing is reported for. */
    var metricsTarget: String? = null

    /**
     * The provider keeps the application context rather than the one passed in, and uses it only
     * for the analytics call.
     */
    fun getSharingProvider(context: Context, activity: Activity): SharingProvider =
            SharingProvider(context.applicationContext, shareText())

    /**
     * Null parts are dropped before joining: a title plus a website gives two lines, a title alone
     * gives one line, and neither gives an empty string.
     */
    private fun shareText(): String = listOfNotNull(
            artist.title,
            artist.links.firstOrNull { it.type == GOLinkRecognizer.LinkType.WEBSITE }?.url
    ).joinToString("\n")

    /**
     * Inner, so the dialog can read the helper's artist and the current metricsTarget.
     */
    inner class SharingProvider(private val context: Context, private val text: String) {

        /** A dialog showing the text; its share button opens the system's share chooser. */
        fun createDialog(activity: Activity): Dialog = AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.artist_share_title, artist.title.orEmpty()))
                .setMessage(text)
                .setPositiveButton(R.string.artist_share_button) { _, _ ->
                    GOAnalyticsManager.from(context).sendMetrics(
                            GOMetrics("share", mapOf("target" to metricsTarget, "id" to artist.id.toString())))
                    // The subject carries only the title, while the body carries the full two-line
                    // text.
                    val send = Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_SUBJECT, artist.title)
                            .putExtra(Intent.EXTRA_TEXT, text)
                    activity.startActivity(Intent.createChooser(send, activity.getString(R.string.artist_share_button)))
                }
                .setNegativeButton(android.R.string.cancel, null)
                .create()
    }
}
