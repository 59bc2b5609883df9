/*
 * Tests the verification-status screen after a prospect is created with newProspect. Each test
 * first changes that prospect's application directly through the app's own ProspectApplicationApi
 * taken from Koin. It then opens the screen and waits until the screen's poll routes to the
 * expected next screen. The waiting loop settles the driver between checks, because the poll's
 * answer comes off the main thread.
 */
package com.jalmevex.mobile.start

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.dashboard.DashboardActivity
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.networkingmodel.prospect.submitstatus.EkycStatus
import com.jalmevex.networkingmodel.prospect.updateapplication.AddressRequestModel
import com.jalmevex.networkingmodel.prospect.updateapplication.UpdateApplicationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.ProspectApplicationApi

/** The verification-status screen of a prospect whose account was just created, polling its application. */
class OngoingVerificationTest : AppTest() {

    /**
     * A getter, so each use reads the Koin context current at that moment rather than one captured
     * when the test object was built.
     */
    private val api get() = KoinContextHandler.get().get<ProspectApplicationApi>()
    /**
     * single() and !! fail unless newProspect has already created newuser01 with an application
     * id.
     */
    private val applicationId get() = backend.users.single { it.alias == "newuser01" }.applicationId!!

    /** Opens the status screen and lets its first poll (on the computation thread) come through. */
    private fun AppDriver.openStatusUntil(screen: Class<*>) {
        launch(OngoingVerificationActivity::class.java, OngoingVerificationActivity.createIntent(RuntimeEnvironment.getApplication()))
        // When [screen] is the status screen itself, as in the retry test, this returns on the
        // first check.
        waitFor { activity.javaClass == screen }
    }

    private fun AppDriver.waitFor(done: () -> Boolean) {
        // At most 100 checks, 50 ms apart. When time runs out it returns without failing, so the
        // assertion that follows reports the problem.
        repeat(100) { if (done()) return; Thread.sleep(50); settle() }
    }

    @Test
    fun completeApplicationInReviewIsProcessedAndOpensTheDashboard() {
        val app = newProspect()
        val id = applicationId
        val uuid = api.getApplications().blockingGet().application.uuid
        // The full set of details (name, gender, birth date, address, document) is sent, unlike
        // the names-only update in the retry test.
        api.updateApplication(id.toInt(), UpdateApplicationRequest(id.toInt(), uuid, true, firstName = "Ana", lastName = "Cruz",
            genderId = 1, birthDate = "1990-01-01", primaryAddress = AddressRequestModel("HOME", "Metro Manila", "Makati", "Poblacion", "1210", "Rizal St", 1),
            documentTypeId = 1, documentNumber = "N0123456")).blockingGet()
        api.submitEkycStatus(id, EkycStatus.COMPLETED).blockingAwait()
        app.openStatusUntil(DashboardActivity::class.java)
        assertEquals("CUSTOMER", backend.users.single { it.alias == "newuser01" }.group)
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun processedApplicationOpensTheAccountInfo() {
        val app = newProspect()
        api.submitEkycStatus(applicationId, EkycStatus.CANCELED).blockingAwait()
        // Canceled eKYC, then processed, both before the screen opens, so its first poll already
        // sees a processed application.
        api.processApplication(applicationId.toInt()).blockingGet()
        app.openStatusUntil(AccountInfoActivity::class.java)
        assertEquals(AccountInfoActivity::class.java, app.activity.javaClass)
    }

    @Test
    fun failedConditionsOfferARetryThatResubmitsTheApplication() {
        val app = newProspect()
        val id = applicationId
        val uuid = api.getApplications().blockingGet().application.uuid
        // Only the names are sent here, so the application stays incomplete; the screen then stays
        // put and offers a retry.
        api.updateApplication(id.toInt(), UpdateApplicationRequest(id.toInt(), uuid, true, firstName = "Ana", lastName = "Cruz")).blockingGet()
        api.submitEkycStatus(id, EkycStatus.COMPLETED).blockingAwait()
        app.openStatusUntil(OngoingVerificationActivity::class.java)
        // find throws until the button exists; runCatching turns that into false for the wait.
        app.waitFor { runCatching { app.find("retryVerificationButton") }.isSuccess }
        app.run("tap retryVerificationButton")
        app.enterOtp(backend.lastOtp!!)
        app.waitFor { app.activity.javaClass == DashboardActivity::class.java }
        assertNotEquals(uuid, api.getApplications().blockingGet().application.uuid)
        assertEquals(DashboardActivity::class.java, app.activity.javaClass)
    }
}
