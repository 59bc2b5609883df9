/*
 * Hosts the feature showcase navigation graph in a session-enabled top-bar activity whose base
 * context is wrapped by a Koin-resolved LanguageManager.
 */
package com.jalmevex.mobile.ui.dashboard.home.showcase

import android.content.Context
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import kotlin.LazyThreadSafetyMode
import org.koin.android.ext.android.getKoin
import unnamed.LanguageManager

class FeatureShowcaseActivity : BaseTopBarActivity(R.navigation.nav_feature_showcase) {

    override val isSessionEnabled: Boolean
        get() = true

    /**
     * Unsynchronized lazy fits, since attachBaseContext, its first reader, runs on the main
     * thread.
     */
    private val contextWrapper: LanguageManager by lazy(mode = LazyThreadSafetyMode.NONE) {
        getKoin().get<LanguageManager>()
    }

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }
}
