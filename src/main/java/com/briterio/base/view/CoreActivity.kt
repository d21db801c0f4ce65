package com.briterio.base.view

import androidx.appcompat.app.AppCompatActivity

/** The base of the core's screens. */
open class CoreActivity : AppCompatActivity()
