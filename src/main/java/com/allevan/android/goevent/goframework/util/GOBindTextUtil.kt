package com.allevan.android.goevent.goframework.util

import android.text.method.LinkMovementMethod
import android.widget.TextView

import androidx.core.graphics.drawable.DrawableCompat

import com.allevan.android.goevent.goframework.manager.GOColorManager
import com.allevan.android.goevent.goframework.manager.GOImageManager
import com.allevan.android.goevent.goframework.manager.GOTextManager
import com.allevan.android.goevent.goframework.model.Show

import java.text.SimpleDateFormat
import java.util.Locale

/** Sets the text and hides the view when there is none. */
fun setNonEmptyText(view: TextView, text: String?) {
    view.text = text
    view.visibility = convertBooleanToVisibility(!text.isNullOrBlank())
}

fun setCreditText(view: TextView, credit: String?) {
    setNonEmptyText(view, if (credit.isNullOrBlank()) null else "\u00A9 $credit")
}

fun setGoTextColor(view: TextView, colorName: String) {
    view.setTextColor(GOColorManager.from(view.context).getColor(colorName))
}

/** Links in the view's text take that colour and can be tapped. */
fun setGoTextColorLink(view: TextView, colorName: String) {
    view.setLinkTextColor(GOColorManager.from(view.context).getColor(colorName))
    view.movementMethod = LinkMovementMethod.getInstance()
}

/** The text of that id; the view keeps its own text when the id has none. */
fun setGoText(view: TextView, textId: Int) {
    GOTextManager.from(view.context).getString(textId)?.also { view.text = it }
}

/** Puts the design drawable of that name at the start of the text, tinted with the named colour if one is given. */
fun setGoDrawableLeft(view: TextView, drawableName: String?, tintColorName: String?) {
    val drawable = drawableName?.let { GOImageManager.from(view.context).getDesignDrawable(it) }?.mutate()
    if (drawable != null && tintColorName != null) {
        DrawableCompat.setTint(drawable, GOColorManager.from(view.context).getColor(tintColorName))
    }
    view.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
}

/** The show's start (and end) date and time, formatted with the pattern or the default one. */
fun setGoDateTimeShow(view: TextView, show: Show?, pattern: String?) {
    val start = show?.dateStart
    view.text = start?.let {
        val text = SimpleDateFormat(pattern ?: "EEE d MMM, HH:mm", Locale.getDefault()).format(it)
        show.dateEnd?.let { end -> "$text - ${SimpleDateFormat("HH:mm", Locale.getDefault()).format(end)}" } ?: text
    }
}
