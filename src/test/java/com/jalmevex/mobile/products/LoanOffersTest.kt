package com.jalmevex.mobile.products

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.jalmevex.uicomponents.inputfield.InputFieldView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The loan form's offers, an offer's details, its application and custom fields, up to the documents. */
class LoanOffersTest : AppTest() {

    @Test
    fun choosingAnOfferStartsItsApplication() {
        val app = loggedIn(LoansActivity::class.java)
        app.run("wait 600"); app.run("tap Personal loans")
        app.run("type amountInput 10000")
        @Suppress("UNCHECKED_CAST")
        (app.find("loanTermInput") as SingleItemDropdownView<Int>).setSelectedItemById(12)
        app.settle()
        app.run("type monthlyGrossInput 30000")
        app.run("tap nextButton")
        // the simulation's offer is listed; its details open with the chosen amount
        app.run("wait 600"); app.run("tap Salary Loan")
        assertTrue(app.screen().contains("loanAmountLabel MaterialTextView \"PHP 10,000.00\""))
        app.run("wait 600"); app.run("tap Apply")
        @Suppress("UNCHECKED_CAST")
        val held = backend.javaClass.getDeclaredField("loanApplications").apply { isAccessible = true }.get(backend) as List<JsonObject>
        assertEquals(listOf("Salary Loan PENDING 10000.0 12"),
            held.map { "${it["productTypeName"].asString} ${it["status"].asString} ${it["principalAmount"]} ${it["totalAmortizationNumber"]}" })
        // the product's custom field, then its required document
        app.activity.findViewById<InputFieldView>("EMPLOYER".hashCode()).setText("Acme")
        app.run("wait 600"); app.run("tap Submit")
        app.find("Latest payslip")
        app.run("wait 600"); app.run("tap Submit")
        app.find("Latest payslip is required")
    }
}
