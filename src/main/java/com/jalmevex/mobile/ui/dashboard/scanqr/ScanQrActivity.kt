/*
 * Hosts the QR scanning navigation graph, with language wrapping and the session handling
 * inherited from LogoutActivity. The graph is inflated lazily. onCreate picks its start
 * destination: the first destination that handles an incoming deeplink, or the scan screen by
 * default. It then attaches the graph to the NavController. newIntent is the way to launch the
 * activity with an optional deeplink.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import com.jalmevex.uicomponents.topbar.TopBarView
import org.koin.android.ext.android.inject
import unnamed.ActivityProvider
import unnamed.ActivityScanQrBinding
import unnamed.LanguageManager
import unnamed.TopBarActivityContract
import unnamed.activityLazy
import unnamed.getDeeplink
import unnamed.hasDeeplink
import unnamed.lazyNavController
import unnamed.putDeeplink

class ScanQrActivity : LogoutActivity<ActivityScanQrBinding>(
    ActivityScanQrBinding::inflate
), ActivityProvider, TopBarActivityContract {

    private val navController : Lazy<NavController> = lazyNavController(R.id.fragmentHost)

    /**
     * The graph is inflated on first access, and onCreate and getNavGraph share that same
     * instance.
     */
    private val navGraph : Lazy<NavGraph> = activityLazy {
        navController.value.navInflater.inflate(R.navigation.nav_scan_qr)
    }

    private val contextWrapper : Lazy<LanguageManager> = inject()

    private val topBar: Lazy<TopBarView> = activityLazy { binding.topBar }

    override fun getTopBar(): TopBarView {
        return topBar.value
    }

    override fun showBack() {}

    override fun showWelcome() {}

    override fun showHome() {}

    override val isSessionEnabled: Boolean
        get() = true

    override fun showPinSet() {}

    override fun attachBaseContext(newBase: Context) {
        // The context is wrapped before super receives it, so resources resolve with the language
        // chosen by LanguageManager.
        super.attachBaseContext(contextWrapper.value.wrapContext(newBase))
    }

    fun getNavGraph(): NavGraph {
        return navGraph.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (hasDeeplink()) {
            val graph = navGraph.value

            // Start at the destination that handles the deeplink, if there is one.
            val defaultStartDest = graph.find {
                // find checks the graph's direct child destinations in order and returns the first
                // one that matches the deeplink URI.
                it.hasDeepLink(Uri.parse(getDeeplink()))
            }
            graph.setStartDestination(defaultStartDest?.id ?: R.id.scanQrFragment)
        } else {
            navGraph.value.setStartDestination(R.id.scanQrFragment)
        }

        // The start destination must be set before setGraph, because attaching the graph navigates
        // to it.
        navController.value.setGraph(navGraph.value, null)
    }

    companion object {
        fun newIntent(context: Context, deeplink: String? = null) = Intent(
            context,
            ScanQrActivity::class.java
        ).apply { putDeeplink(deeplink) }
    }
}
