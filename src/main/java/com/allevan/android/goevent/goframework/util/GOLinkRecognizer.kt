package com.allevan.android.goevent.goframework.util

import android.net.Uri
import android.util.Patterns
import com.allevan.android.goevent.R

/**
 * Tells what a link text points to: an e-mail address, a known service or a plain website.
 */
class GOLinkRecognizer {

    /**
     * [titleRes] names the kind, [imageName] is the drawable shown beside the link, and
     * [isListen] marks the music services that get the listen button.
     */
    enum class LinkType(val titleRes: Int, val imageName: String?, val isListen: Boolean = false) {
        WEBSITE(R.string.link_website, "link_website"),
        FACEBOOK(R.string.link_facebook, "link_facebook"),
        TWITTER(R.string.link_twitter, "link_twitter"),
        INSTAGRAM(R.string.link_instagram, "link_instagram"),
        YOUTUBE(R.string.link_youtube, "link_youtube"),
        SPOTIFY(R.string.link_spotify, "link_spotify", true),
        DEEZER(R.string.link_deezer, "link_deezer", true),
        SOUNDCLOUD(R.string.link_soundcloud, "link_soundcloud", true),
        MAIL(R.string.link_mail, "link_mail"),
        /** Not a link: blank text, or text that is neither an address nor a web URL. */
        UNKNOWN(0, null)
    }

    fun getLinkType(text: String?): LinkType {
        val value = text?.trim()
        if (value.isNullOrEmpty()) {
            return LinkType.UNKNOWN
        }
        if (value.startsWith("mailto:", ignoreCase = true) || Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
            return LinkType.MAIL
        }
        if (!Patterns.WEB_URL.matcher(value).matches()) {
            return LinkType.UNKNOWN
        }
        val withScheme = if (value.contains("://")) value else "http://$value"
        val host = Uri.parse(withScheme).host?.lowercase() ?: return LinkType.UNKNOWN
        return HOSTS.entries.firstOrNull { (domain, _) -> host == domain || host.endsWith(".$domain") }?.value
                ?: LinkType.WEBSITE
    }

    private companion object {
        val HOSTS = mapOf(
                "facebook.com" to LinkType.FACEBOOK,
                "fb.com" to LinkType.FACEBOOK,
                "twitter.com" to LinkType.TWITTER,
                "x.com" to LinkType.TWITTER,
                "instagram.com" to LinkType.INSTAGRAM,
                "youtube.com" to LinkType.YOUTUBE,
                "youtu.be" to LinkType.YOUTUBE,
                "spotify.com" to LinkType.SPOTIFY,
                "deezer.com" to LinkType.DEEZER,
                "soundcloud.com" to LinkType.SOUNDCLOUD
        )
    }
}
