/*
 * Starts the app, or a single activity under a logged-in session from AppTest, and scripts taps,
 * typing, waits and back presses as app.run commands. Each test checks either the screen dump's
 * text and view ids or what the backend recorded. Several tests first edit the backend's users,
 * such as subgroup, status or forceSecretUpdate, so the app's responses follow that user. The
 * step(id) helper is given a navigation destination id, so tests of later steps begin there.
 */
package com.jalmevex.mobile.upgrade

import com.jalmevex.mobile.R
import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.stubserver.BackendStub
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.EncryptedPreferences
import unnamed.FeatureToggles

/** The ongoing-verification screen, personalization, the reminders and terms, and the upgrade's later form steps. */
class UpgradeJobsTest : AppTest() {
    /**
     * The Robolectric application, used to look up the string resources the screens are expected
     * to show.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun ongoingVerificationShowsARestrictedCustomersStatus() {
        // Launches the activity with the intent from its createIntent, with the restricted flag
        // set.
        val app = loggedIn(OngoingVerificationActivity::class.java,
            OngoingVerificationActivity.createIntent(context, isRestricted = true))
        val screen = app.screen()
        // The screen dump is passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(screen, screen.contains(context.getString(R.string.verification_restricted_ongoing_status_title)))
        // a customer is told nothing about the prospect's next steps
        assertTrue(screen, !screen.contains("bottomLayout"))
    }

    @Test
    fun restrictedCustomerReadsTheRemindersAcceptedIdsAndTermsBeforePersonalDetails() {
        // Set before launching, so the backend's first replies already carry the restricted
        // subgroup.
        backend.users[0].subgroup = "RESTRICTED"
        val app = loggedIn(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context, isRestricted = true))
        // The verification not started yet, the upload leads to the reminders
        app.run("tap activateButton")
        // This tap finds its target by visible text, so it uses the string resource rather than a
        // view id.
        app.run("tap ${context.getString(R.string.verification_accepted_ids)}")
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.verification_reminders_primary_id_1)))
        app.run("tap closeButton")
        // A customer's upgrade goes on to the terms, whose Next leads to personal details
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains("termsWebView"))
        // The second Next belongs to the terms screen and moves on to personal details.
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains("firstNameInput"))
    }

    @Test
    fun aPasscodeChangedFromTheUpgradeIsNotAskedForAgainOnComingBack() {
        // Both the backend's forceSecretUpdate and the intent's SecretChangeInformation mark the
        // passcode as due for change.
        backend.users[0].apply { subgroup = "RESTRICTED"; forceSecretUpdate = true }
        val app = loggedIn(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context, isRestricted = true,
            secretChangeInformation = SecretChangeInformation(true, SecretChangeInformation.SecretChangeType.PERIODIC_UPDATE)))
        // The expired passcode's dialog leads to a new one, set with the OTP
        app.run("tap proceedButton")
        "13571357".forEach { app.run("tap $it") }
        // Reads back the OTP that the backend generated for the passcode change and types it in.
        app.enterOtp(backend.lastOtp!!)
        app.run("tap loginButton")
        // Back from the reminders, the upgrade's first screen asks for no new passcode again
        listOf("tap activateButton", "back").forEach { app.run(it) }
        // proceedButton belongs to the expired-passcode dialog. Its absence after coming back
        // shows that the change was kept.
        assertTrue(app.screen(), app.screen().contains("activateButton") && !app.screen().contains("proceedButton"))
    }

    @Test
    fun suspendedRestrictedCustomersLoginOpensTheUpgradeWhoseNewVerificationLeadsToTheReminders() {
        // The user is picked by alias rather than by index, and is then made a suspended,
        // restricted customer whose verification is approved.
        val customer = backend.users.first { it.alias == "demo.user" }
            .apply { subgroup = "RESTRICTED"; status = "SUSPENDED"; verification = "APPROVED" }
        // Registers a device for this customer in the backend under the same id that is written to
        // preferences on the next line.
        backend.devices += BackendStub.Device("phone-1", customer.id, "My phone", lastActiveOn = "2026-01-01T00:00:00")
        // Stores the device id and a flag in EncryptedPreferences before start, so the app begins
        // with this device already set.
        KoinContextHandler.get().get<EncryptedPreferences>().apply { putString("3TLintxA7i5f5xwl", "phone-1"); putBoolean("cQQvev9kgBNZKWMQ", true) }
        val app = start()
        // Waits 1000 before the first tap, then skips and logs in with the username. The four
        // digit taps below enter the passcode.
        listOf("wait 1000", "tap skipButton", "type usernameInput demo.user", "tap submitButton").forEach { app.run(it) }
        "1234".forEach { app.run("tap $it") }
        // The login of a suspended, restricted customer lands on the suspension screen, whose
        // activate button leads to the reminders.
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.verification_account_suspended_title)))
        app.run("tap activateButton")
        assertTrue(app.screen(), app.screen().contains("acceptedIdsLabel"))
    }

    @Test
    fun accountCreationPersonalizationKeepsTheOptInsAndGoesOnToTheUsername() {
        val app = start()
        // The wait comes before the skip tap, which opens account creation's personalization
        // sheet.
        app.run("wait 1000")
        app.run("tap skipButton")
        app.run("tap bottomSheetNextButton")
        app.run("tap ${context.getString(R.string.account_info_personalization_data_title_4)}")
        app.run("tap nextButton")
        assertTrue(app.screen(), app.screen().contains("usernameInput") && !app.screen().contains("personalizationRecycler"))
        // The personalization choices leave the second feature toggle off.
        assertEquals(false, KoinContextHandler.get().get<FeatureToggles>().isSecondFlagEnabled())
    }

    @Test
    fun upgradePersonalizationSendsTheCustomersOptIns() {
        // Goes straight to the personalization destination, skipping the forms before it.
        val app = upgrade().step(R.id.personalizationFragment)
        // Tapping the first item's title turns promos and rewards off, which the check below
        // expects as false, while credit scoring stays true.
        app.run("tap ${context.getString(R.string.account_info_personalization_data_title_1)}")
        app.run("tap nextButton")
        // The backend's copy of the details after Next shows what the app sent.
        val details = backend.users[0].details
        assertEquals(false, details["promosAndRewardsAgreement"].asBoolean)
        assertEquals(true, details["creditScoringAgreement"].asBoolean)
    }

    @Test
    fun restrictedCustomersConsentLeadsToTheIdDocument() {
        val app = loggedIn(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context, isRestricted = true))
            .step(R.id.accountInfoReviewFragment)
        // A restricted customer's details stay as the bank holds them: the consent goes on to the ID document
        app.consent()
        // The review's consent moves on to the ID document form without reopening the personal
        // details.
        assertTrue(app.screen(), app.screen().contains("documentTypeInput"))
    }

    @Test
    fun reviewsEditButtonsOpenTheirSteps() {
        val app = upgrade().step(R.id.accountInfoReviewFragment)
        app.run("tap personalDetailsEditButton")
        // Each edit button leads to its own step, and back returns to the review.
        assertTrue(app.screen(), app.screen().contains("firstNameInput"))
        app.run("back")
        app.run("tap addressEditButton")
        assertTrue(app.screen(), app.screen().contains("presentRegionInput"))
        // A permanent address apart from the present one is reviewed under its own header
        app.run("tap permanentAddressCheckBox")
        // Fills the permanent address: region, province, city and barangay, then street and postal
        // code on the next line.
        app.choose("permanentRegionInput" to "National Capital Region", "permanentProvinceInput" to "Metro Manila",
            "permanentCityInput" to "Manila", "permanentBarangayInput" to "Ermita")
        listOf("type permanentStreetInput Roxas Blvd", "type permanentPostalCodeInput 1000", "tap nextButton").forEach { app.run(it) }
        // The review now shows the permanent barangay in its own label.
        assertEquals("Ermita", app.text("permanentBarangayLabel"))
    }

    @Test
    fun additionalDetailsRefuseAShortTin() {
        val app = upgrade().step(R.id.additionalDetailsFragment)
        // additionalDetails enters the TIN and goes on. A five-digit TIN is refused.
        app.additionalDetails("12345")
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.account_info_additional_tin_error)))
        // tinLabel is absent, which shows the step was not left for a screen that shows the TIN.
        assertTrue(app.screen(), !app.screen().contains("tinLabel"))
    }
}
