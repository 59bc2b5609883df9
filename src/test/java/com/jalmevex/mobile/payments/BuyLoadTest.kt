package com.jalmevex.mobile.payments

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.ui.buyload.BuyLoadActivity
import com.jalmevex.mobile.ui.buyload.products.BuyLoadProductsFragment
import com.jalmevex.uicomponents.inputfield.InputFieldView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Buy load: network, number typed or picked from contacts, a regular product, overview sheet, OTP, summary. */
class BuyLoadTest : AppTest() {

    private fun pickNetwork() = loggedIn(BuyLoadActivity::class.java).apply {
        reviewPromptShown()
        run("wait 600")
        run("tap NETONE")
        // The products answer before the tabs are laid out under the driver; a frame later the
        // screen loads them again, as it does after a refreshed login.
        run("wait 50")
        nav<BuyLoadProductsFragment>().getResultHandler().run { hideStart(); showStart() }
        settle()
    }

    private fun AppDriver.buy50() {
        run("tap 50")
        run("tap confirmButton")
        enterOtp(backend.lastOtp!!)
        settle()
        val load = backend.accounts[0].ops.single { it.code == "EXTERNAL_PAYMENT_ELOAD" }
        assertEquals(-50.0, load.amount, 0.001)
        assertEquals("09171234567", load.attributes.single { it["type"] == "mobileNo" }["value"])
        assertEquals(load.id.toString(), text("transactionIdTextLabel"))
    }

    @Test
    fun loadIsBoughtForTheNumberOnceTheOtpIsEntered() {
        val app = pickNetwork()
        // NETONE has no logo: its initial stands in.
        assertEquals("N", app.text("logoText"))
        app.run("type numberInput 09171234567")
        app.buy50()
    }

    /** The phone's contacts, as the picker's result points into them. */
    class PhoneContacts : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?) =
            MatrixCursor(arrayOf(Phone.NUMBER)).apply { addRow(arrayOf("0917 123 4567")) }
        override fun getType(uri: Uri) = Phone.CONTENT_ITEM_TYPE
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun loadIsBoughtForANumberPickedFromContacts() {
        Robolectric.setupContentProvider(PhoneContacts::class.java, ContactsContract.AUTHORITY)
        val app = pickNetwork()
        app.run("tap text_input_end_icon")
        shadowOf(app.activity).receiveResult(Intent(Intent.ACTION_PICK).setType(Phone.CONTENT_TYPE), Activity.RESULT_OK,
            Intent().setData(Uri.withAppendedPath(Phone.CONTENT_URI, "1")))
        app.settle()
        assertEquals("9171234567", (app.find("numberInput") as InputFieldView).text)
        app.buy50()
    }
}
