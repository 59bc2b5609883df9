/*
 * Covers Scan QR from home in three ways: a result returned by the camera screen, an image picked
 * from the gallery, and the sheet that shows and shares the customer's own QR. Each test grants
 * the camera permission, then opens the scan screen from the dashboard. The camera test sets the
 * scan screen's result and finishes it, so the dashboard receives a TransferPreFillModel and opens
 * the transfer prefilled. The gallery test draws a real QR into a PNG and runs the debounced scan
 * on a TestScheduler.
 */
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
import org.robolectric.annotation.GraphicsMode
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.jalmevex.stubserver.Qr
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.io.File
import java.util.concurrent.TimeUnit

/** Scan QR from home: the camera screen's or a picked image's QR starts a transfer; the sheet shows and shares my QR. */
class QrTest : DashboardTest() {

    @Test
    fun aScannedQrOpensTheTransferPrefilled() {
        // Granted before the dashboard opens, so tapping scan reaches the scan screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton") }
        // What the scan screen returns once the camera has read a QR.
        app.activity.setResult(Activity.RESULT_OK, Intent().putExtra("QR_RESULT",
            TransferPreFillModel("100200300500", "Maria Santos", 150.0, null, TransferType.DISKAR_TECH)))
        // Finishing the scan screen delivers the result set above to the dashboard; settle lets
        // the transfer open.
        app.activity.finish()
        app.settle()
        assertEquals(TransferActivity::class.java, app.activity.javaClass)
        // The account number appears quoted in the screen dump as a view's text.
        assertTrue(app.screen().contains("\"100200300500\""))
        // The QR's amount goes through as it stands: Next opens the overview sheet.
        app.run("tap containedButton")
        assertTrue(app.screen(), app.screen().contains("confirmButton"))
    }

    @Test
    fun showMyQrShowsTheCustomersMaskedAccount() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton"); run("tap showQrLabel") }
        app.run("tap buttonOwnQr")
        assertEquals(ShowQrActivity::class.java, app.activity.javaClass)
        // All but the last four digits of the first account's number are masked.
        assertEquals("••••••••0400", app.text("accountNumberTextLabel"))
        app.run("tap shareButton")
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("image/png", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aQrPickedFromTheGalleryOpensTheTransferPrefilled() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val app = dashboard().apply { run("tap scanQrButton"); run("tap importFromGalleryLabel") }
        // The image that the gallery hands back.
        val matrix = QRCodeWriter().encode(Qr.encode("OTHERBNK", "100200300500", "Maria Santos", 150.0), BarcodeFormat.QR_CODE, 300, 300)
        val image = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        // Each matrix cell becomes one pixel, black when set; the native graphics mode keeps these
        // pixels in the bitmap.
        for (x in 0 until 300) for (y in 0 until 300) image.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // Saved as a PNG at quality 100 in the activity's cache directory; its path is what the
        // pick command hands to the scan.
        val file = File(app.activity.cacheDir, "picked.png").apply { outputStream().use { image.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // The scan's results pass a half-second debounce on the computation scheduler, here on the test's clock.
        val clock = TestScheduler()
        // Every computation scheduler now resolves to this one TestScheduler, so time moves only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        try {
            app.run("pick ${file.path}")
            // Advancing exactly the 500 ms debounce releases the decoded result, and settle lets
            // the transfer open.
            clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
            app.settle()
        } finally {
            // Reset in finally, so later tests get the normal computation scheduler even if the
            // pick throws.
            RxJavaPlugins.setComputationSchedulerHandler(null)
        }
        assertEquals(TransferActivity::class.java, app.activity.javaClass)
        assertTrue(app.screen().contains("\"100200300500\""))
    }
}
