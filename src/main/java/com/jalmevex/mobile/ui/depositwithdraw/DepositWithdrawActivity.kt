/*
 * Hosts the deposit and withdrawal flow, where the operation type carried by the launching intent
 * picks both the top bar title and the navigation graph's start destination. createIntent builds
 * that intent with the type and an optional partner URL extra. onCreate then reads the type, shows
 * and titles the top bar, prepares the fragment host when needed, and only after that gives the
 * adjusted graph to the nav controller.
 */
package com.jalmevex.mobile.ui.depositwithdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.basetopbaractivity.BaseTopBarActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType.DEPOSIT
import com.jalmevex.mobile.ui.depositwithdraw.OperationType.WITHDRAW
import org.koin.android.ext.android.inject
import unnamed.LanguageManager
import unnamed.NavigationGraph
import unnamed.addPartnerUrlExtra
import unnamed.lateInitialize
import unnamed.makeVisible
import unnamed.prepareFragmentHost
import unnamed.requireExtras
import unnamed.setTitle
import unnamed.shouldPrepareFragmentHost

class DepositWithdrawActivity : BaseTopBarActivity(R.navigation.nav_deposit_withdraw) {

    override val isSessionEnabled: Boolean = true

    private val navGraph: NavigationGraph by lateInitialize {
        navController.navInflater.inflate(R.navigation.nav_deposit_withdraw)
    }

    /**
     * Read on first use from the same extra key that createIntent writes; if the extra is missing
     * or is not an OperationType, the cast throws, so launch through createIntent.
     */
    private val operationType: OperationType by lateInitialize {
        requireExtras().getSerializable("EXTRA_OPERATION_TYPE") as OperationType
    }

    private val contextWrapper: LanguageManager by inject()

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(contextWrapper.wrapContext(newBase))
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        val title = when (operationType) {
            DEPOSIT -> getString(R.string.deposit_withdraw_deposit)
            WITHDRAW -> getString(R.string.deposit_withdraw_withdraw)
        }

        topBar.makeVisible()
        topBar.setTitle(title)

        if (shouldPrepareFragmentHost()) {
            prepareFragmentHost(R.id.fragmentHost)
        }

        // Set before setGraph below so the flow opens there: deposits on the categories screen,
        // withdrawals on partner selection.
        navGraph.setStartDestination(
            if (operationType == DEPOSIT) {
                R.id.depositCategoriesFragment
            } else {
                R.id.selectPartnerFragment
            }
        )

        navController.setGraph(navGraph, null)
    }

    companion object {
        fun createIntent(
            context: Context?,
            operationType: OperationType,
            partnerUrl: String? = null,
        ): Intent = Intent(context, DepositWithdrawActivity::class.java)
            .putExtra("EXTRA_OPERATION_TYPE", operationType)
            .also { it.addPartnerUrlExtra(partnerUrl) }
    }
}
