package com.jalmevex.mobile.payments

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.jalmevex.mobile.host.AppDriver
import com.jalmevex.mobile.testing.AppTest
import com.jalmevex.mobile.testing.CustomerSession
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactChannel
import com.jalmevex.networkingmodel.contacts.transfer.TransferContactRequest
import com.jalmevex.uicomponents.inputfield.InputFieldView
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.KoinContextHandler
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ContactsModule

/** Manage favourite recipients from "View all": edit one, add one from the top bar, search, remove one. */
class FavouriteRecipientsTest : AppTest() {

    /** "View all" opened with a recipient saved earlier, through the app's own recipients service. */
    private fun favourites(): AppDriver {
        CustomerSession(RuntimeEnvironment.getApplication(), backend)
        KoinContextHandler.get().get<ContactsModule>().contactsService.addRecipient(
            TransferContactRequest("100200300500", TransferContactChannel.INTERNAL, "Maria Santos", null, null)).blockingGet()
        return loggedIn(TransferActivity::class.java).apply { run("tap viewAllButton") }
    }

    @Test
    fun recipientsAreEditedAddedSearchedAndRemoved() {
        val app = favourites()
        app.run("tap editButton")
        app.run("type recipientNameInput Maria Cruz")
        app.run("tap saveButton")
        // The top bar's add icon opens the same form, empty; the partner bank's recipient is listed under its own header.
        app.run("tap iconsContainer")
        app.run("tap bankInput")
        app.run("tap RCBC")
        app.run("type recipientIdentifierInput 555666777888")
        app.run("type recipientNameInput Juan Reyes")
        app.run("tap saveButton")
        app.screen().let { assertTrue(it.contains("typeLabel MaterialTextView \"RCBC\"")); assertFalse(it.contains("Other banks")) }
        app.run("type searchInput juan")
        assertFalse(app.screen().contains("Maria Cruz"))
        app.run("tap removeButton")
        app.run("tap Remove")
        val screen = app.screen()
        assertTrue(screen.contains("Maria Cruz"))
        assertFalse(screen.contains("Juan Reyes"))
    }

    @Test
    fun aRecipientAddedFromAScannedQrIsSaved() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = favourites()
        app.run("tap iconsContainer")
        // The QR icon at the end of the account field opens the scan screen.
        (app.find("recipientIdentifierInput") as InputFieldView).inputLayout
            .findViewById<View>(com.google.android.material.R.id.text_input_end_icon).performClick()
        app.settle()
        // What the scan screen returns once the camera has read another bank's QR.
        app.activity.setResult(Activity.RESULT_OK, Intent().putExtra("QR_RESULT",
            TransferPreFillModel("555666777999", "Juan Reyes", null, "OTHERBNK", TransferType.OTHER_BANK)))
        app.activity.finish()
        app.settle()
        app.run("tap saveButton")
        assertTrue(app.screen(), app.screen().contains("Juan Reyes"))
    }
}
