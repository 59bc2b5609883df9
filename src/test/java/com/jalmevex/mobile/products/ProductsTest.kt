/*
 * Each test opens one product area and checks its first screen against the backend. Every test
 * except the credit score one logs in through loggedIn; that one builds a CustomerSession over the
 * backend and launches the score screen directly.
 */
package com.jalmevex.mobile.products

import android.widget.TextView
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.creditscore.CreditScoringActivity
import com.jalmevex.mobile.ui.insurance.InsuranceActivity
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.mobile.ui.telemedicine.TelemedicineActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment

/** Loans, credit score and telemedicine from their first screens, against the backend stand-in. */
class ProductsTest : AppTest() {

    @Test
    fun loanCategoriesOpenTheApplicationForm() {
        val app = loggedIn(LoansActivity::class.java)
        // the pre-approved card and the served category
        app.find("Salary loan"); app.find("Personal loans")
        app.run("wait 600"); app.run("tap Personal loans")
        app.find("amountInput")
        assertTrue(app.screen().contains("The minimum amount is PHP 5,000.00"))
    }

    /** Fills the application form of the served category: amount, a 12-month term and income, then Submit. */
    private fun submitApplicationForm(amount: String): AppDriver {
        // Returns the driver after submitLoanForm, on whatever screen the submit leads to.
        return loggedIn(LoansActivity::class.java).submitLoanForm(amount)
    }

    @Test
    fun loanApplicationFormLeadsToTheOffers() {
        val app = submitApplicationForm("10000")
        // The amount field is gone, so the form gave way to the offers list.
        assertFalse(app.screen().contains("amountInput"))
        app.find("loanRecycler"); app.find("Explore other loans")
    }

    @Test
    fun loanAmountBelowTheProductMinimumIsRefused() {
        val app = submitApplicationForm("1000")
        // the form stays, its amount field naming the product's limits
        val screen = app.screen()
        assertTrue(screen.contains("amountInput"))
        // 1,000 is under the 5,000 minimum, so the form stays and names the limit in two places.
        // The regex's dots match any character, which still matches the literal text.
        assertEquals(2, Regex("PHP 5,000.00").findAll(screen).count())
    }

    @Test
    fun insuranceProductsOfTheChosenCategoryAreListed() {
        val app = loggedIn(InsuranceActivity::class.java)
        app.run("wait 600"); app.run("tap nonLifeInsuranceButton")
        app.find("Accident Care")
    }

    @Test
    fun activatingCreditScoreShowsTheScore() {
        // The session is built directly rather than through loggedIn, and the score screen is then
        // launched with fromInside = true.
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        val app = AppDriver().launch(CreditScoringActivity::class.java,
            CreditScoringActivity.createIntent(RuntimeEnvironment.getApplication(), fromInside = true))
        app.run("wait 600"); app.run("tap activateButton")
        // The shown score must equal the first backend user's score as a string.
        assertEquals(backend.users.first().score.toString(), app.text("creditScoreLabel"))
    }

    @Test
    fun telemedicinePlansAreListed() {
        val app = loggedIn(TelemedicineActivity::class.java)
        assertEquals("Doctor On Call", app.text("planNameLabel"))
    }
}
