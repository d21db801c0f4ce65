/*
 * Hosts the Roskilde intro page: it sets the layout and places a RoskildeIntroFragment in its
 * container view.
 */
package com.briterio.identityproviders.view

import android.os.Bundle

import com.briterio.base.view.CoreActivity
import com.briterio.identityProvider.roskilde.R

class RoskildeIntroActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must provide R.id.container for the transaction below.
        setContentView(R.layout.roskilde_intake_activity)
        // A recreated activity keeps the fragment that the fragment manager restores.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, RoskildeIntroFragment())
                .commit()
        }
    }
}
