package com.allevan.android.goevent.modules.base.adapters

import com.allevan.android.goevent.modules.base.schedule.listener.ListenClickListener

/** The artist's cover (listen) links, in link rows that open through the listen listener. */
class CoverLinksAdapter(listenLinkListener: ListenClickListener?) : LinksAdapter(listenLinkListener)
