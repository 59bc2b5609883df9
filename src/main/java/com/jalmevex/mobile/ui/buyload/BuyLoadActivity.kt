/*
 * Hosts the buy-load navigation graph inside the shared top-bar activity. It wraps the base
 * context through the injected LanguageManager before anything else runs, then attaches the nav
 * host during creation when one is available.
 */
package com.jalmevex.mobile.ui.buyload

import android.content.Context
import android.os.Bundle
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.isNavHostAvailable
import unnamed.setupNavHost

class BuyLoadActivity : BaseTopBarActivity(R.navigation.nav_buy_load) {

    companion object

    private val contextWrapper: LanguageManager by inject()

    /**
     * attachBaseContext runs before onCreate, so the lazily injected LanguageManager is first
     * resolved here.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no nav host available, setupNavHost is skipped and no navigation graph is attached.
        if (isNavHostAvailable()) {
            setupNavHost(
                R.id.fragmentHost
            )
        }
    }

    override val isSessionEnabled: Boolean = true

}
