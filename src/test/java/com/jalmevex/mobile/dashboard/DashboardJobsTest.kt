/*
 * Exercises the dashboard's tabs and home services after login. A driver taps views by id or by
 * visible label, against a test backend that each test edits first: users' subgroups, accounts'
 * operations, mission goals. Most tests open the dashboard, navigate, and assert on the activity
 * on top, a label's text or the screen dump. Tests of links leaving the app instead take the next
 * started intent from Robolectric's shadow application. Mission tests seed backend.goals with
 * statuses by goal id; these statuses decide which claim buttons, expiry and messages appear.
 */
package com.jalmevex.mobile.dashboard

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.jalmevex.mobile.ui.bills.BillsActivity
import com.jalmevex.mobile.ui.buyload.BuyLoadActivity
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.dashboard.account.invites.InviteFriendsActivity
import com.jalmevex.mobile.ui.dashboard.home.interest.EarnedInterestActivity
import com.jalmevex.mobile.ui.depositwithdraw.DepositWithdrawActivity
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.mobile.ui.remittance.RemittanceActivity
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.ui.dashboard.history.details.HistoryItemDetailsActivity
import com.jalmevex.mobile.ui.dashboard.missions.missiongoals.MissionGoalsActivity
import com.jalmevex.mobile.ui.dashboard.home.showcase.FeatureShowcaseActivity
import org.koin.core.context.KoinContextHandler
import unnamed.AliasStorage
import com.jalmevex.mobile.ui.dashboard.scanqr.ScanQrActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import java.time.LocalDateTime

/** The dashboard's tabs after login, each against the backend stand-in's first customer. */
class DashboardJobsTest : DashboardTest() {
    /**
     * Returned as true for every test in this class; DashboardTest itself does not override it.
     */
    override val keepsShowcase get() = true

    @Test
    fun homeShowsTheCustomersBalance() {
        // The first account's balance, formatted by the home card with currency and grouping.
        assertEquals("PHP 25,000.00", dashboard().text("detailsLabel"))
    }

    @Test
    fun accountTabShowsNameAndNumber() {
        val app = dashboard().apply { run("tap accountsFragment") }
        assertEquals("Juan Reyes", app.text("nameLabel"))
        assertEquals("100200300400", app.text("accountNumber"))
        // A regular customer is verified: no Verify button, and no credit score outside the BDA subgroup.
        assertFalse(app.screen().contains("verifyButton"))
        assertFalse(app.screen().contains("creditScore"))
    }

    @Test
    fun historyListsEveryOperationAndSharesAnOperationsReceipt() {
        // Both operations are appended before the dashboard opens, so the history loads them. The
        // transfer of -500 is dated yesterday and leaves 24,500; the interest of 12.5 is dated now
        // and brings the balance to 24,512.5.
        backend.accounts[0].ops += BackendStub.Op(900, -500.0, "INTERNAL_TRANSFER", "INTERNAL_TRANSFER", "TRANSFER",
            24500.0, LocalDateTime.now().minusDays(1), "PROCESSED", null, mapOf("name" to "Maria Cruz"), null, emptyList())
        backend.accounts[0].ops += BackendStub.Op(901, 12.5, "INTEREST", "INTEREST", "INTEREST",
            24512.5, LocalDateTime.now(), "PROCESSED", null, emptyMap(), null, emptyList())
        // The older transfer is the second row, below the newest.
        val app = dashboard().apply { run("tap historyFragment"); run("tap Transfer") }
        // Tapping the row labelled Transfer opens that operation's details.
        assertEquals(HistoryItemDetailsActivity::class.java, app.activity.javaClass)
        app.run("tap shareButton")
        // nextStartedActivity takes the next intent the app started from the shadow's queue: a
        // chooser wrapping a PNG share.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("image/png", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun missionsTabListsTheProgramsMissions() {
        val app = dashboard().apply { run("tap rewardsFragment") }
        assertEquals("First steps", app.text("nameLabel"))
        // No grand reward is ready to claim yet, and a customer isn't asked to verify.
        assertFalse(app.screen().contains("claimButton"))
        assertFalse(app.screen().contains("verifyButtonSecondaryLabel"))
        // Coming back from the past missions loads the missions again.
        app.run("tap viewPastButton"); app.run("back")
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
        // Coming back from "How it works" loads the screen again.
        app.run("tap openInstructionButton"); app.run("back")
        assertEquals("71234567", app.text("inviteCodeTextLabel"))
    }

    @Test
    fun scanQrButtonOpensTheCamera() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton") }
        assertEquals(ScanQrActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun homeServiceButtonsOpenTheirScreens() {
        val app = dashboard()
        // The services are tapped by their labels.
        mapOf("depositButton" to DepositWithdrawActivity::class.java, "withdrawButton" to DepositWithdrawActivity::class.java,
            "Buy load" to BuyLoadActivity::class.java, "Pay bills" to BillsActivity::class.java,
            "transferButton" to TransferActivity::class.java, "Government" to BillsActivity::class.java,
            "Telemedicine" to TelemedicineActivity::class.java, "Insurance" to InsuranceActivity::class.java,
            "Loans" to LoansActivity::class.java, "Remittance" to RemittanceActivity::class.java,
            "interestButton" to EarnedInterestActivity::class.java).forEach { (button, screen) ->
            app.run("tap $button")
            // The button is the assertion message, naming which one opened the wrong screen.
            assertEquals(button, screen, app.activity.javaClass)
            // Finishes whatever is on top, one activity per pass with a settle after each, until
            // the dashboard is back, so each button is tapped from home.
            while (app.activity !is DashboardActivity) { app.activity.finish(); app.settle() }
        }
    }

    @Test
    fun bothPromosShowAndOneOpensItsDeepLink() {
        // Home's list is laid out before the promos arrive when the tab is opened again.
        val app = dashboard().apply { run("tap accountsFragment"); run("tap homeFragment") }
        // Both promos are bound into the list.
        assertEquals(2, (app.find("promosRecycler") as RecyclerView).adapter!!.itemCount)
        app.run("tap image")
        // find throws unless the promo's deep link opened the web view, so this line is the
        // assertion.
        app.find("findShareWebView")
    }

    @Test
    fun aBdaCustomersAccountTabOpensTheCreditScore() {
        // Set before the dashboard opens, so the account tab loads with the BDA subgroup and shows
        // the credit score entry.
        backend.users[0].subgroup = "BDA"
        val app = dashboard().apply { run("tap accountsFragment"); run("tap creditScore") }
        assertEquals(CreditScoringActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun aNewProspectIsOfferedVerificationOnTheAccountTabAndHistory() {
        // The new prospect logged in, as the login leaves a prospect on the dashboard.
        val app = newProspect().launch(DashboardActivity::class.java).apply { run("tap historyFragment") }
        // Each find throws when no view has the text, so these lines are assertions on their own.
        app.find("No transactions yet. Verify your account to start banking.")
        app.run("tap rewardsFragment"); app.find("Verify your account to start missions.")
        app.run("tap accountsFragment"); app.run("tap verifyButton")
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun faqOpensInTheBrowser() {
        dashboard().apply { run("tap accountsFragment"); run("tap faq") }
        // outside() has already checked that this is a VIEW intent.
        assertEquals("https://bankapp.example/faqs/", outside().data.toString())
    }

    @Test
    fun rewardsOpensTheCustomersFindSharePage() {
        val app = dashboard().apply { run("tap rewardsButton") }
        assertEquals("https://share.example/invite?ref=71234567", shadowOf(app.find("findShareWebView") as WebView).lastLoadedUrl)
    }

    @Test
    fun rewardsPageKeepsItsOwnHostAndOpensOthersOutside() {
        val web = dashboard().apply { run("tap rewardsButton") }.find("findShareWebView") as WebView
        val client = shadowOf(web).webViewClient
        // false keeps the page's own host loading in the web view; true means the app took over.
        // The other host's URL is then handed to an outside VIEW intent.
        assertFalse(client.shouldOverrideUrlLoading(web, request("https://share.example/deals")))
        assertTrue(client.shouldOverrideUrlLoading(web, request("https://shop.example/item")))
        assertEquals("https://shop.example/item", outside().data.toString())
    }

    @Test
    fun theRegisteredDialogGreetsTheNewUser() {
        // The alias saved before login is the name the welcome dialog greets.
        KoinContextHandler.get().get<AliasStorage>().saveAlias("newuser01")
        val app = loggedIn(DashboardActivity::class.java,
            DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), launchAfterRegister = true))
        assertEquals("Welcome, newuser01!", app.text("titleLabel"))
    }

    @Test
    fun claimingARedeemableGoalPaysItsReward() {
        // Goal 111 can be claimed, 112 is done and 121 is pending. The map is shared with the
        // backend, so the claim's change to 111 is read back below.
        val goals = mutableMapOf(111L to "REDEEMABLE", 112L to "COMPLETED", 121L to "PENDING")
        backend.goals[backend.users[0].id] = goals
        val app = dashboard().apply { run("tap rewardsFragment"); run("tap cardView") }
        assertEquals("Expires in 72 hours", app.text("expirationLabel"))
        app.run("tap claimButton")
        assertEquals("COMPLETED", goals[111L])
        assertEquals("PHP 20.00", app.text("totalEarnedLabel"))
        // The mission's last goal is claimed: the mission is complete.
        app.find("Mission complete")
        // Nothing is left to claim.
        assertFalse(app.screen().contains("claimButton"))
    }

    @Test
    fun theGrandRewardIsClaimedOnceEveryMissionIsDone() {
        // All three goals complete, so the grand reward's claim button shows on the missions tab.
        backend.goals[backend.users[0].id] = mutableMapOf(111L to "COMPLETED", 112L to "COMPLETED", 121L to "COMPLETED")
        val app = dashboard().apply { run("tap rewardsFragment"); run("tap claimButton") }
        assertTrue(app.text("contentLabel").contains("PHP 100.00"))
        assertEquals("PHP 100.00", app.text("totalAmountLabel"))
    }

    @Test
    fun aGrandRewardThatCanNoLongerBeClaimedSaysWhy() {
        // Kept in a variable so one status can be changed after the tab has loaded.
        val goals = mutableMapOf(111L to "COMPLETED", 112L to "COMPLETED", 121L to "COMPLETED")
        backend.goals[backend.users[0].id] = goals
        val app = dashboard().apply { run("tap rewardsFragment") }
        // A mission is reopened at the server before the claim arrives.
        goals[121L] = "PENDING"
        app.run("tap claimButton")
        app.find("This reward can't be claimed yet.")
    }

    @Test
    fun pastMissionsListTheCompletedOnesAndOpenTheirGoals() {
        // 121 still pending: the completed mission shows among the past ones and opens with its
        // earned total.
        backend.goals[backend.users[0].id] = mutableMapOf(111L to "COMPLETED", 112L to "COMPLETED", 121L to "PENDING")
        val app = dashboard().apply { run("tap rewardsFragment"); run("tap viewPastButton") }
        assertEquals("First steps", app.text("nameLabel"))
        // Only the empty list offers the way back to the missions.
        assertFalse(app.screen().contains("goToMissionsButton"))
        app.run("tap First steps")
        assertEquals(MissionGoalsActivity::class.java, app.activity.javaClass)
        assertEquals("PHP 20.00", app.text("totalEarnedLabel"))
    }

    @Test
    fun aShowcaseStoryFollowsItsLink() {
        val app = loggedIn(DashboardActivity::class.java,
            DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), showFeatureShowcase = true))
        assertEquals(FeatureShowcaseActivity::class.java, app.activity.javaClass)
        app.find("Send money for free")
        app.run("tap Get rewards")
        app.find("findShareWebView")
    }

    @Test
    fun earnedInterestShowsTheInterestCredited() {
        // One interest credit of 12.5 on top of 25,000 gives a balance of 25,012.5. The interest
        // screen totals it as PHP 12.50.
        backend.accounts[0].ops += BackendStub.Op(901, 12.5, "INTEREST", "INTEREST", "INTEREST",
            25012.5, LocalDateTime.now(), "PROCESSED", null, emptyMap(), null, emptyList())
        val app = dashboard().apply { run("tap interestButton") }
        assertEquals("PHP 12.50", app.text("totalAmountLabel"))
    }

    @Test
    fun aRestrictedCustomersFirstLoginWalksThroughTheTourTips() {
        // The RESTRICTED subgroup plus isFromPostLogin lead to the tour offer; secondaryButton
        // starts the tour.
        backend.users[0].subgroup = "RESTRICTED"
        val app = loggedIn(DashboardActivity::class.java,
            DashboardActivity.createIntent(RuntimeEnvironment.getApplication(), isFromPostLogin = true))
        app.run("tap secondaryButton")
        assertEquals("1 of 5", app.text("tipSteps"))
        // Four Next taps move from tip 1 to tip 5; a fifth ends the tour and removes the tip view.
        repeat(4) { app.run("tap nextButton") }
        assertEquals("5 of 5", app.text("tipSteps"))
        app.run("tap nextButton")
        assertFalse(app.screen().contains("tipView"))
    }

    @Test
    fun aRestrictedCustomerIsAskedToVerifyBeforeATransfer() {
        backend.users[0].subgroup = "RESTRICTED"
        // A restricted customer's transfer button leads to verification instead of the transfer
        // screen.
        val app = dashboard().apply { run("tap transferButton") }
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
        assertEquals("Your account is restricted", app.text("verifyHeaderLabel"))
    }

    /**
     * Takes the next started intent and asserts it is a VIEW, so callers check only its data.
     */
    private fun outside(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        .also { assertEquals(Intent.ACTION_VIEW, it.action) }

    /**
     * A main-frame GET with a user gesture and no headers. The two calls above differ only in the
     * URL's host.
     */
    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }
}
