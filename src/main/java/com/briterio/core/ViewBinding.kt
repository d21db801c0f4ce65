/*
 * Caches one binding per fragment view. On each read it compares requireView() with the view it
 * last bound, and calls bind only when they differ, so a recreated view gets a fresh binding.
 * Reading before the view exists or after it is destroyed throws, as requireView does.
 */
package com.briterio.core

import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** A fragment property that binds the fragment's current view with [bind], once a view. */
fun <T : ViewBinding> Fragment.viewBinding(bind: (View) -> T): ReadOnlyProperty<Fragment, T> =
    object : ReadOnlyProperty<Fragment, T> {
        private var boundView: View? = null
        private var binding: T? = null

        override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
            val view = thisRef.requireView()
            if (view !== boundView) {
                binding = bind(view)
                boundView = view
            }
            return binding!!
        }
    }
