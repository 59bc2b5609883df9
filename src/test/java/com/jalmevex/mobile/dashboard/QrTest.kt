package com.jalmevex.mobile.dashboard

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrActivity
import com.jalmevex.mobile.ui.transfer.TransferActivity
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Scan QR from home: the camera screen's result starts a transfer; the sheet shows my QR. */
class QrTest : DashboardTest() {

    @Test
    fun aScannedQrOpensTheTransferPrefilled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton") }
        // What the scan screen returns once the camera has read a QR.
        app.activity.setResult(Activity.RESULT_OK, Intent().putExtra("QR_RESULT",
            TransferPreFillModel("100200300500", "Maria Santos", 150.0, null, TransferType.DISKAR_TECH)))
        app.activity.finish()
        app.settle()
        assertEquals(TransferActivity::class.java, app.activity.javaClass)
        assertTrue(app.screen().contains("\"100200300500\""))
    }

    @Test
    fun showMyQrShowsTheCustomersMaskedAccount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton"); run("tap showQrLabel") }
        app.run("tap buttonOwnQr")
        assertEquals(ShowQrActivity::class.java, app.activity.javaClass)
        assertEquals("••••••••0400", app.text("accountNumberTextLabel"))
    }
}
