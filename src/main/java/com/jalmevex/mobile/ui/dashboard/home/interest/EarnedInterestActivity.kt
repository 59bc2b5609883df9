/*
 * Hosts the earned-interest navigation graph in a top-bar activity with sessions enabled, wrapping
 * its base context with a LanguageManager from Koin.
 */
package com.jalmevex.mobile.ui.dashboard.home.interest

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.get
import unnamed.LanguageManager

class EarnedInterestActivity :
    BaseTopBarActivity(R.navigation.nav_earned_interest) {

    override val isSessionEnabled: Boolean = true

    /**
     * First resolved inside attachBaseContext, before onCreate; the lazy uses no synchronization.
     */
    private val contextWrapper: LanguageManager by lazy(LazyThreadSafetyMode.NONE) { get<LanguageManager>() }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }
}
