package com.allevan.android.goevent.goframework.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.URLSpan
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment

/** Opens the links of the app's screens. */
class GOUrlHelper {

    /**
     * A copy of [spanned] whose links open through [openUrl] (with [context] when given, else the
     * tapped view's).
     */
    fun transformedHtmlLinksToControllable(context: Context?, spanned: Spanned): Spanned {
        val result = SpannableStringBuilder(spanned)
        for (span in result.getSpans(0, result.length, URLSpan::class.java)) {
            val start = result.getSpanStart(span)
            val end = result.getSpanEnd(span)
            val flags = result.getSpanFlags(span)
            result.removeSpan(span)
            result.setSpan(ControllableUrlSpan(context, span.url), start, end, flags)
        }
        return result
    }

    /**
     * Opens [url] with ACTION_VIEW, from [fragment] when it is attached. An address without a
     * scheme gets mailto: (e-mail) or https:; a blank url, or one no app can open, is ignored.
     */
    fun openUrl(context: Context, fragment: Fragment?, url: String?) {
        val address = url?.trim()
        if (address.isNullOrEmpty()) {
            return
        }
        val uri = Uri.parse(
                when {
                    Uri.parse(address).scheme != null -> address
                    GOLinkRecognizer().getLinkType(address) == GOLinkRecognizer.LinkType.MAIL -> "mailto:$address"
                    else -> "https://$address"
                }
        )
        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            if (fragment != null && fragment.isAdded) {
                fragment.startActivity(intent)
            } else {
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Log.w(TAG, "No app opens $uri", e)
        }
    }

    private class ControllableUrlSpan(private val context: Context?, url: String) : URLSpan(url) {
        override fun onClick(widget: View) {
            GOUrlHelper().openUrl(context ?: widget.context, null, url)
        }
    }

    private companion object {
        const val TAG = "GOUrlHelper"
    }
}
