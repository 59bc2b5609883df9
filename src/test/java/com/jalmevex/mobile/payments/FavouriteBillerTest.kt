package com.jalmevex.mobile.payments

import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.bills.BillsActivity
import com.jalmevex.uicomponents.inputfield.InputFieldView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Pay a favourite biller: its saved account number and amount filled in, fee sheet, OTP, receipt;
 * manage the favourites from "View all": edit one, remove one.
 */
class FavouriteBillerTest : AppTest() {

    @Test
    fun aFavouriteBillerIsPaidWithItsSavedValues() {
        val app = loggedIn(BillsActivity::class.java)
        reviewPromptShown()
        app.run("tap Power Co.")
        app.run("tap submitButton")
        app.run("tap confirmButton")
        app.enterOtp(backend.lastOtp!!)
        app.settle()
        val payment = backend.accounts[0].ops.first { it.code == "BILL_PAYMENT" }
        assertEquals(-1500.0, payment.amount, 0.001)
        assertEquals("123456789", payment.attributes.single { it["type"] == "ACCOUNT_NO" }["value"])
        assertEquals(payment.id.toString(), app.text("transactionIdTextLabel"))
    }

    @Test
    fun anEditedFavouriteKeepsItsNewAmount() {
        val app = loggedIn(BillsActivity::class.java)
        app.run("tap viewAllButton")
        app.run("tap editButton")
        app.run("type nameInput Office power")
        app.run("type amountInput 2000")
        app.run("tap saveButton")
        app.run("tap Power Co.")
        assertEquals("2,000.00", (app.find("amountInput") as InputFieldView).text)
    }

    @Test
    fun aRemovedFavouriteLeavesTheList() {
        val app = loggedIn(BillsActivity::class.java)
        app.run("tap viewAllButton")
        app.run("tap removeButton")
        app.run("tap Remove")
        assertTrue(app.screen().contains("You have no favourite billers yet"))
        // Back on the categories, the favourites' section (its list and "View all") is hidden whole.
        app.run("back")
        app.screen().let { assertTrue(it, "Power Co." !in it && "viewAllButton" !in it) }
    }
}
