/*
 * A link-click listener that can also start activities from intents.
 */
package com.allevan.android.goevent.modules.base.schedule.listener

import android.content.Intent

interface ListenClickListener : LinkClickListener {

    fun startActivity(intent: Intent)
}
