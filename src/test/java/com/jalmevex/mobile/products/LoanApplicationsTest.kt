package com.jalmevex.mobile.products

import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.loans.LoansActivity
import com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Test

/** My loans: a started application is listed under its reference number and opens with its details. */
class LoanApplicationsTest : AppTest() {

    @Test
    fun startedApplicationIsListedWithItsDetails() {
        val app = loggedIn(LoansActivity::class.java)
        app.run("tap Personal loans")
        app.run("type amountInput 10000")
        @Suppress("UNCHECKED_CAST")
        (app.find("loanTermInput") as SingleItemDropdownView<Int>).setSelectedItemById(12)
        app.settle()
        for (line in listOf("type monthlyGrossInput 30000", "tap nextButton", "tap Salary Loan", "tap Apply")) app.run(line)
        @Suppress("UNCHECKED_CAST")
        val held = (backend.javaClass.getDeclaredField("loanApplications").apply { isAccessible = true }.get(backend) as List<JsonObject>).single()

        val again = AppDriver().launch(LoansActivity::class.java)
        again.run("tap My loans")
        assertEquals(held["referenceNo"].asString, again.text("referenceNumberValueLabel"))
        again.run("tap Salary Loan")
        assertEquals(listOf(held["referenceNo"].asString, "PHP 10,000.00", "12 months"),
            listOf("referenceNumberLabel", "loanAmountLabel", "loanTermLabel").map { again.text(it) })
    }
}
