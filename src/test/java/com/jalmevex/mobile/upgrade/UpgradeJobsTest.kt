package com.jalmevex.mobile.upgrade

import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import com.jalmevex.mobile.R
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationActivity
import com.jalmevex.mobile.ui.upgradeaccount.AccountInfoActivity
import com.jalmevex.networkingmodel.auth.CustomerStatus
import com.jalmevex.networkingmodel.auth.CustomerSubGroup
import com.jalmevex.networkingmodel.auth.UserGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import unnamed.FeatureToggles
import unnamed.ProspectUserTypeResolver

/** The ongoing-verification screen, personalization and the upgrade's later form steps. */
class UpgradeJobsTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    /** The customer logged in, with the user type the login resolves saved too. */
    private fun customer(screen: Class<out android.app.Activity>, intent: android.content.Intent): AppDriver {
        KoinContextHandler.get().get<ProspectUserTypeResolver>()
            .createUserType(UserGroup.CUSTOMER, null, false, CustomerSubGroup.REGULAR, CustomerStatus.ACTIVE).blockingGet()
        CustomerSession(context, backend)
        return AppDriver().launch(screen, intent)
    }

    private fun AppDriver.step(id: Int) = apply {
        Navigation.findNavController(activity, R.id.fragmentHost).navigate(id)
        settle()
    }

    private fun AppDriver.tap(what: String) { run("wait 600"); run("tap $what") }

    @Test
    fun ongoingVerificationShowsARestrictedCustomersStatus() {
        val app = customer(OngoingVerificationActivity::class.java,
            OngoingVerificationActivity.createIntent(context, isRestricted = true))
        val screen = app.screen()
        assertTrue(screen, screen.contains(context.getString(R.string.verification_restricted_ongoing_status_title)))
        // a customer is told nothing about the prospect's next steps
        assertTrue(screen, !screen.contains("bottomLayout"))
    }

    @Test
    fun accountCreationPersonalizationKeepsTheOptInsAndGoesOnToTheUsername() {
        val app = start()
        app.run("wait 1000")
        app.run("tap skipButton")
        app.tap("bottomSheetNextButton")
        app.tap(context.getString(R.string.account_info_personalization_data_title_4))
        app.tap("nextButton")
        assertTrue(app.screen(), app.screen().contains("usernameInput") && !app.screen().contains("personalizationRecycler"))
        assertEquals(false, KoinContextHandler.get().get<FeatureToggles>().isSecondFlagEnabled())
    }

    @Test
    fun upgradePersonalizationSendsTheCustomersOptIns() {
        val app = customer(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context)).step(R.id.personalizationFragment)
        app.tap(context.getString(R.string.account_info_personalization_data_title_1))
        app.tap("nextButton")
        val details = backend.users[0].details
        assertEquals(false, details["promosAndRewardsAgreement"].asBoolean)
        assertEquals(true, details["creditScoringAgreement"].asBoolean)
    }

    @Test
    fun additionalDetailsAreReviewedAndTheReviewAsksForConsent() {
        val app = customer(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context)).step(R.id.additionalDetailsFragment)
        app.run("type tinInput 123456789")
        app.run("type sssInput 1234567890")
        app.run("type gsisInput 12345678901")
        app.tap(context.getString(R.string.account_info_additional_fund_source_salary))
        app.tap("nextButton")
        val review = app.screen()
        assertTrue(review, review.contains("123456789") && review.contains("12345678901"))
        // Next asks for consent; sliding it submits the review and leads to the document step
        app.tap("nextButton")
        val page = (app.activity as FragmentActivity).supportFragmentManager.findFragmentById(R.id.fragmentHost)!!
            .childFragmentManager.primaryNavigationFragment!!
        val slider = page.childFragmentManager.fragments.single().requireView().findViewById<View>(R.id.confirmationSlider)
        listOf(MotionEvent.ACTION_DOWN to 1f, MotionEvent.ACTION_MOVE to slider.width.toFloat(), MotionEvent.ACTION_UP to slider.width.toFloat())
            .forEach { (action, x) -> slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 1f, 0)) }
        app.settle()
        assertTrue(app.screen(), app.screen().contains("documentTypeInput"))
    }

    @Test
    fun additionalDetailsRefuseAShortTin() {
        val app = customer(AccountInfoActivity::class.java, AccountInfoActivity.createIntent(context)).step(R.id.additionalDetailsFragment)
        app.run("type tinInput 12345")
        app.run("type sssInput 1234567890")
        app.run("type gsisInput 12345678901")
        app.tap(context.getString(R.string.account_info_additional_fund_source_salary))
        app.tap("nextButton")
        assertTrue(app.screen(), app.screen().contains(context.getString(R.string.account_info_additional_tin_error)))
        assertTrue(app.screen(), !app.screen().contains("tinLabel"))
    }
}
