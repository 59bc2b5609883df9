package com.jalmevex.mobile.cash

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.depositwithdraw.OperationType
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.EncryptedPreferences

/** The deposit categories' "Partner remittance": a regular customer goes on, a restricted one is sent to upgrade, one whose account is closing is told when, a rejected one verifies again, one under verification sees its progress. */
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

    private val customer get() = backend.users.first { it.alias == "demo.user" }

    /** The restricted customer logs in from the start, so the login keeps what it saves for such a customer; then "Partner remittance". */
    private fun tapPartnerRemittanceAfterLogin(status: String = "ACTIVE", verification: String = "NOT_STARTED"): AppDriver {
        customer.apply { score = 700; subgroup = "RESTRICTED"; this.status = status; this.verification = verification; closedOn = "2027-01-15" }
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        KoinContextHandler.get().get<EncryptedPreferences>().apply { putString("3TLintxA7i5f5xwl", "phone-1"); putBoolean("cQQvev9kgBNZKWMQ", true) }
        val login = start()
        listOf("wait 1000", "tap skipButton", "type usernameInput demo.user", "tap submitButton").forEach { login.run(it) }
        "1234".forEach { login.run("tap $it") }
        return openDepositAndTapPartnerRemittance()
    }

    private fun openDepositAndTapPartnerRemittance(): AppDriver {
        val app = RuntimeEnvironment.getApplication()
        return AppDriver().launch(DepositWithdrawActivity::class.java, DepositWithdrawActivity.createIntent(app, OperationType.DEPOSIT))
            .apply { run("tap partnerRemittanceButton") }
    }

    @Test
    fun accountForClosingIsToldItsClosingDate() {
        val body = tapPartnerRemittanceAfterLogin(status = "FOR_CLOSING").text("accountClosedBody")
        assertTrue(body, body.startsWith("Your account will be closed on ") && "null" !in body)
    }

    @Test
    fun rejectedVerificationIsAskedAgainAndOneUnderwayShowsItsProgress() {
        val rejected = tapPartnerRemittanceAfterLogin(verification = "REJECTED").activity
        assertEquals(AccountInfoActivity::class.java, rejected.javaClass)
        assertTrue(rejected.intent.getBooleanExtra("EXTRA_IS_VERIFICATION_REJECTED", false))

        // The customer verifies again, reopens the app and logs in with the passcode; the login keeps the new state.
        customer.verification = "IN_PROGRESS"
        start().apply { run("wait 1000"); "1234".forEach { run("tap $it") } }
        assertEquals(OngoingVerificationActivity::class.java, openDepositAndTapPartnerRemittance().activity.javaClass)
    }
}
