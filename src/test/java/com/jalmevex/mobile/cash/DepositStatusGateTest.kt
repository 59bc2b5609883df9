package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.EncryptedPreferences

/** The deposit categories' "Partner remittance": a regular customer goes on, a restricted one is sent to upgrade, one whose account is closing is told when. */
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

    @Test
    fun accountForClosingIsToldItsClosingDate() {
        // Logged in from the start, so the login keeps the closing date as it does for such an account.
        val customer = backend.users.first { it.alias == "demo.user" }
            .apply { score = 700; subgroup = "RESTRICTED"; status = "FOR_CLOSING"; closedOn = "2027-01-15" }
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        KoinContextHandler.get().get<EncryptedPreferences>().apply { putString("3TLintxA7i5f5xwl", "phone-1"); putBoolean("cQQvev9kgBNZKWMQ", true) }
        val login = start()
        listOf("wait 1000", "tap skipButton", "type usernameInput demo.user", "tap submitButton").forEach { login.run(it) }
        "1234".forEach { login.run("tap $it") }

        val app = RuntimeEnvironment.getApplication()
        val d = AppDriver().launch(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
        d.run("tap partnerRemittanceButton")
        val body = d.text("accountClosedBody")
        assertTrue(body, body.startsWith("Your account will be closed on ") && "null" !in body)
    }
}
