/*
 * Hosts the history item details screen: it reads a required account id and operation id from the
 * launching intent, inflates the details navigation graph with the details fragment as start
 * destination, and hands both ids to that graph as its start arguments.
 */
package com.jalmevex.mobile.ui.dashboard.history.details

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.navigation.NavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.ActivityHistoryItemDetailsBinding
import com.jalmevex.mobile.ui.base.logout.LogoutActivity
import unnamed.lazyValue
import unnamed.lazyView
import unnamed.toBundle

internal class HistoryItemDetailsActivity :
    LogoutActivity<ActivityHistoryItemDetailsBinding>(ActivityHistoryItemDetailsBinding::inflate) {
    override val isSessionEnabled = true
    /**
     * -1 stands for a missing extra, so require throws IllegalArgumentException on first read when
     * the intent lacks the id.
     */
    internal val accountIdArg by lazyValue { intent.getLongExtra("ACCOUNT_ID", -1).also { require(it != -1L) } }
    internal val operationIdArg by lazyValue { intent.getLongExtra("OPERATION_ID", -1).also { require(it != -1L) } }
    internal val navHostFragment by lazyView<NavController>(R.id.fragmentHost)
    internal val navInflater by lazyValue { navHostFragment.navInflater }
    internal val navGraph by lazyValue { navInflater.inflate(R.navigation.nav_history_item_details) }

    override fun onCreate(savedInstanceState: Bundle?) {
        // On API level O exactly the orientation is left unspecified, on every other level it is
        // locked to portrait, and both are set before super.onCreate.
        requestedOrientation = when {
            Build.VERSION.SDK_INT == Build.VERSION_CODES.O -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        super.onCreate(savedInstanceState)
        navGraph.setStartDestination(R.id.historyItemDetailsFragment)
        navHostFragment.setGraph(
            navGraph,
            toBundle(
                "ACCOUNT_ID" to accountIdArg,
                "OPERATION_ID" to operationIdArg
            )
        )
    }
}
