/*
 * Hosts the show-QR navigation graph in a top-bar activity with sessions enabled.
 */
package com.jalmevex.mobile.ui.dashboard.showqr

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class ShowQrActivity : BaseTopBarActivity(
    R.navigation.nav_show_qr,
) {
    override val isSessionEnabled: Boolean = true

    private val contextWrapper by inject<LanguageManager>()
    /**
     * The base context is swapped for the one LanguageManager wraps before the activity attaches
     * it.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }
}
