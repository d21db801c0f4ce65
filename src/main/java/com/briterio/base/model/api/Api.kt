package com.briterio.base.model.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object Api {
    // Nulls are written too, so that maps with null values come back whole.
    private val gson = GsonBuilder().serializeNulls().create()

    fun getGson(): Gson = gson
}
