package com.allevan.android.goevent.goframework.model

/** A friend of the user: a name and the URL of a picture. */
class Friend(val name: String?, val picture: String?)
