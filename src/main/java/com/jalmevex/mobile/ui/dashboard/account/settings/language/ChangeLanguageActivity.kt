/*
 * Hosts the language settings navigation graph in the top-bar shell and wraps its base context
 * through LanguageManager.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import android.content.Context
import android.content.Intent
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager

class ChangeLanguageActivity : BaseTopBarActivity(R.navigation.nav_settings_language) {

    companion object {

        /**
         * ChangeLanguageFragment reads both flags back from this activity's intent extras, and
         * showSuccessDialog defaults to false.
         */
        fun createIntent(context: Context, launchedFromLogin: Boolean, showSuccessDialog: Boolean = false): Intent {
            return Intent(context, ChangeLanguageActivity::class.java).apply {
                putExtra("LAUNCHED_FROM_LOGIN_EXTRA", launchedFromLogin)
                putExtra("SHOW_SUCCESS_DIALOG_EXTRA", showSuccessDialog)
            }
        }
    }

    override val isSessionEnabled: Boolean
        get() = true

    private val localeWrapper: LanguageManager by inject()

    /**
     * Wrapping happens here, before onCreate, so every resource lookup in this activity goes
     * through the wrapped context.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(localeWrapper.wrapContext(newBase))
    }
}
