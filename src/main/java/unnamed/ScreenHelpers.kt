package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/**
 * The store's review prompt: a cancelable dialog with a spinning progress bar over this activity
 * while the store's review flow loads. The store here has no review service (as it has no in-app
 * update), so the flow ends at once and the dialog closes on the next turn of the main loop.
 */
fun Activity.showLoadingDialog(): AlertDialog =
    AlertDialog.Builder(this).setView(ProgressBar(this)).setCancelable(true).show()
        .also { dialog -> window.decorView.post { dialog.dismiss() } }

/**
 * Draws [view] into a PNG in the app's cache and offers it to the apps that can share an image,
 * through the app's file provider.
 */
fun shareScreenshot(context: Context, view: View) {
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File(File(context.cacheDir, "screenshots").apply { mkdirs() }, "receipt.png")
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType("image/png")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** A yyyy-MM-dd date from the server as the app shows dates, e.g. 05 Jan 2021. */
fun String.formatDate(): String = dayMonthAbbrevYearFormat.print(parseDateTimeDefault())


/** The host-activity navigation setup under the names the insurance and telemedicine activities use. */
fun androidx.fragment.app.FragmentActivity.shouldSetUpNavigation(): Boolean = shouldPrepareFragmentHost()
fun androidx.fragment.app.FragmentActivity.setUpNavigation(containerId: Int) = prepareFragmentHost(containerId)
fun androidx.fragment.app.FragmentActivity.hasNavHost(): Boolean = shouldPrepareFragmentHost()

