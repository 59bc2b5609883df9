/*
 * Hosts the remittance navigation graph in a top-bar activity with session handling enabled. Its
 * base context is wrapped through the Koin-injected LanguageManager.
 */
package com.jalmevex.mobile.ui.remittance

import android.content.Context
import android.content.Intent
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class RemittanceActivity : BaseTopBarActivity(R.navigation.nav_remittance) {

    private val localeWrapper: LanguageManager by inject()

    /**
     * The injected delegate is resolved on first access, which happens here before
     * super.attachBaseContext runs.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeWrapper.wrapContext(newBase))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, RemittanceActivity::class.java)
    }

    override val isSessionEnabled: Boolean
        get() = true
}
