/*
 * Hosts the device-activation navigation graph in a top-bar activity with session handling on, and
 * wraps the base context through the injected LanguageManager before attaching it.
 */
package com.jalmevex.mobile.ui.login.deviceactivation

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class ActivateDeviceActivity :
    BaseTopBarActivity(R.navigation.nav_activate_device) {

    override val isSessionEnabled: Boolean
        get() = true

    private val contextWrapper: LanguageManager by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }
}
