package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The loan form's offers, an offer's details, its application and custom fields, up to the documents. */
class LoanOffersTest : AppTest() {

    @Test
    fun choosingAnOfferStartsItsApplication() {
        val app = loggedIn(LoansActivity::class.java).submitLoanForm("10000")
        // the simulation's offer is listed; its details open with the chosen amount
        app.run("wait 600"); app.run("tap Salary Loan")
        assertTrue(app.screen().contains("loanAmountLabel MaterialTextView \"PHP 10,000.00\""))
        app.run("wait 600"); app.run("tap Apply")
        val held = backend.loanApplications
        assertEquals(listOf("Salary Loan PENDING 10000.0 12"),
            held.map { "${it["productTypeName"].asString} ${it["status"].asString} ${it["principalAmount"]} ${it["totalAmortizationNumber"]}" })
        // the product's custom field, then its required document
        app.run("type dynamicFieldContainer Acme")
        app.run("wait 600"); app.run("tap Submit")
        app.find("Latest payslip")
        app.run("wait 600"); app.run("tap Submit")
        app.find("Latest payslip is required")
    }
}
