package com.jalmevex.mobile.dashboard

import com.jalmevex.mobile.ui.dashboard.account.invites.InviteFriendsActivity
import com.jalmevex.mobile.ui.dashboard.history.details.HistoryItemDetailsActivity
import com.jalmevex.mobile.ui.dashboard.missions.missiongoals.MissionGoalsActivity
import com.jalmevex.mobile.ui.dashboard.scanqr.ScanQrActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import java.time.LocalDateTime

/** The dashboard's tabs after login, each against the backend stand-in's first customer. */
class DashboardJobsTest : DashboardTest() {

    @Test
    fun homeShowsTheCustomersBalance() {
        assertEquals("PHP 25,000.00", dashboard().text("detailsLabel"))
    }

    @Test
    fun accountTabShowsNameAndNumber() {
        val app = dashboard().apply { run("tap accountsFragment") }
        assertEquals("Juan Reyes", app.text("nameLabel"))
        assertEquals("100200300400", app.text("accountNumber"))
    }

    @Test
    fun historyListsTheAccountsOperationAndOpensItsDetails() {
        backend.accounts[0].ops += BackendStub.Op(900, -500.0, "INTERNAL_TRANSFER", "INTERNAL_TRANSFER", "TRANSFER",
            24500.0, LocalDateTime.now(), "PROCESSED", null, mapOf("name" to "Maria Cruz"), null, emptyList())
        val app = dashboard().apply { run("tap historyFragment") }
        app.run("tap Transfer")
        assertEquals(HistoryItemDetailsActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun missionsTabListsTheProgramsMissions() {
        val app = dashboard().apply { run("tap rewardsFragment") }
        assertEquals("First steps", app.text("nameLabel"))
    }

    @Test
    fun missionOpensItsGoals() {
        val app = dashboard().apply { run("tap rewardsFragment"); run("tap cardView") }
        assertEquals(MissionGoalsActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun inviteFriendsShowsTheCustomersInviteCode() {
        val app = dashboard().apply { run("tap accountsFragment"); run("tap invite") }
        assertEquals(InviteFriendsActivity::class.java, app.activity.javaClass)
        assertEquals("71234567", app.text("inviteCodeTextLabel"))
    }

    @Test
    fun scanQrButtonOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton") }
        assertEquals(ScanQrActivity::class.java, app.activity.javaClass)
    }
}
