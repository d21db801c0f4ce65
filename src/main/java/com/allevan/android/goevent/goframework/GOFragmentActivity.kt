package com.allevan.android.goevent.goframework

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The host of the GO screens: shows the fragment whose class and arguments its Intent carries.
 */
class GOFragmentActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            val fragment = supportFragmentManager.fragmentFactory
                .instantiate(classLoader, intent.getStringExtra(EXTRA_FRAGMENT_CLASS)!!)
            fragment.arguments = intent.getBundleExtra(EXTRA_FRAGMENT_ARGS)
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, fragment)
                .commit()
        }
    }

    companion object {
        const val EXTRA_FRAGMENT_CLASS = "com.allevan.android.goevent.extra.FRAGMENT_CLASS"
        const val EXTRA_FRAGMENT_ARGS = "com.allevan.android.goevent.extra.FRAGMENT_ARGS"

        /** An Intent for this host showing [clazz] with [args] (no target when [context] is null). */
        fun newIntent(context: Context?, clazz: Class<*>, args: Bundle?): Intent {
            val intent = Intent()
            context?.let { intent.setClass(it, GOFragmentActivity::class.java) }
            intent.putExtra(EXTRA_FRAGMENT_CLASS, clazz.name)
            args?.let { intent.putExtra(EXTRA_FRAGMENT_ARGS, it) }
            return intent
        }
    }
}
