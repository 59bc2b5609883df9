/*
 * Hosts the telemedicine navigation graph in the shared top-bar activity, with its base context
 * wrapped by LanguageManager and the nav host set up only when the layout has one.
 */
package com.jalmevex.mobile.ui.telemedicine

import android.content.Context
import android.os.Bundle
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.hasNavHost
import unnamed.setupNavHost

class TelemedicineActivity : BaseTopBarActivity(
    R.navigation.nav_telemedicine
) {

    private val contextWrapper by inject<LanguageManager>()

    override fun attachBaseContext(newBase: Context) {
        // The wrapping has to happen here, before onCreate, so that every later resource and
        // string lookup uses the wrapped context.
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (hasNavHost()) {
            setupNavHost(R.id.fragmentHost)
        }
    }

    override val isSessionEnabled = true

    companion object
}
