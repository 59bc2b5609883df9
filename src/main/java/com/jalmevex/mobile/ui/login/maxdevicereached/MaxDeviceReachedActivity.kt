/*
 * Hosts the max-device-reached navigation graph under a top bar, with session handling turned on.
 */
package com.jalmevex.mobile.ui.login.maxdevicereached

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class MaxDeviceReachedActivity: BaseTopBarActivity(R.navigation.nav_max_device_reached) {
    private val localeWrapperLazy by inject<LanguageManager>()

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super receives it, so the activity starts from the
        // LanguageManager's wrapped context.
        val baseContext = localeWrapperLazy.wrapContext(newBase)
        super.attachBaseContext(baseContext)
    }

    override val isSessionEnabled = true

}
