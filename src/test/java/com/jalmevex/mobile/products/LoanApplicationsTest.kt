/*
 * Starts an application in one driver, then reads it back through a second LoansActivity launched
 * against the same backend.
 */
package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import org.junit.Assert.assertEquals
import org.junit.Test

/** My loans: a started application is listed under its reference number and opens with its details. */
class LoanApplicationsTest : AppTest() {

    @Test
    fun startedApplicationIsListedWithItsDetails() {
        val app = loggedIn(LoansActivity::class.java).submitLoanForm("10000")
        for (line in listOf("tap Salary Loan", "tap Apply")) app.run(line)
        // single() fails unless Apply left exactly one application.
        val held = backend.loanApplications.single()

        val again = AppDriver().launch(LoansActivity::class.java)
        again.run("tap My loans")
        assertEquals(held["referenceNo"].asString, again.text("referenceNumberValueLabel"))
        again.run("tap Salary Loan")
        // The details echo submitLoanForm's inputs: "10000" is formatted as PHP 10,000.00,
        // alongside the 12-month term.
        assertEquals(listOf(held["referenceNo"].asString, "PHP 10,000.00", "12 months"),
            listOf("referenceNumberLabel", "loanAmountLabel", "loanTermLabel").map { again.text(it) })
    }
}
