package com.allevan.android.goevent.modules.base.schedule.listener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.allevan.android.goevent.goframework.GOFragment
import com.allevan.android.goevent.goframework.manager.GOFavoriteManager
import com.allevan.android.goevent.goframework.model.Show
import com.allevan.android.goevent.goframework.util.GOUtils

interface ShowClickListener {

    /** Toggles the show's favourite, then asks for its row to be redrawn; a null show does nothing. */
    fun onShowFavoriteToggle(context: Context, show: Show?, position: Int?) {
        show ?: return
        GOFavoriteManager.from(context).toggleFavorite(GOUtils.BaseType.SHOW, show.id)
        notifyItemChanged(position)
    }

    fun notifyItemChanged(position: Int?)

    fun startActivity(intent: Intent)

    fun startFragment(javaClass: Class<out GOFragment>, args: Bundle)
}
