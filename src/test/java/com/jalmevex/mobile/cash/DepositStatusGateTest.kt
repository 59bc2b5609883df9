package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** The deposit categories' "Partner remittance": a regular customer goes on, a restricted one is sent to upgrade. */
class DepositStatusGateTest : AppTest() {

    private fun tapPartnerRemittance(subgroup: String): Class<*> {
        backend.users.first().subgroup = subgroup
        val app = RuntimeEnvironment.getApplication()
        val d = loggedIn(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
        d.run("tap partnerRemittanceButton")
        return d.activity.javaClass
    }

    @Test
    fun regularCustomerOpensTheRemittanceClaim() {
        assertEquals(RemittanceActivity::class.java, tapPartnerRemittance("REGULAR"))
    }

    @Test
    fun unverifiedRestrictedCustomerIsSentToUpgrade() {
        assertEquals(AccountInfoActivity::class.java, tapPartnerRemittance("RESTRICTED"))
    }
}
