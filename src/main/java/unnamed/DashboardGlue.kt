package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

// Library types and helpers that the dashboard's scan QR screen uses under these names.
typealias ImageProxy = androidx.camera.core.ImageProxy
typealias InputImage = com.google.mlkit.vision.common.InputImage
typealias BarcodeScanner = com.google.mlkit.vision.barcode.BarcodeScanner
typealias Barcode = com.google.mlkit.vision.barcode.Barcode
typealias ListenableFuture<T> = com.google.common.util.concurrent.ListenableFuture<T>
/** The camera provider, as it becomes ready. */
typealias dv6 = ListenableFuture<ProcessCameraProvider>
typealias CardlessWithdrawalDirections = CardlessWithdrawalAction

object ListenableFutures {
    fun create(context: Context): dv6 = ProcessCameraProvider.getInstance(context)
}

fun <T> await(task: Task<T>): T = Tasks.await(task)

fun checkArgument(expression: Boolean, message: String) = require(expression) { message }

fun <T : Any> checkNotNull(reference: T?, message: String): T = reference ?: throw NullPointerException(message)

/** Bitmap helpers. */
object ic7 {
    /** The bitmap's top-left [width] x [height] turned clockwise by [degrees]. */
    fun f(bitmap: Bitmap, degrees: Int, width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
}

fun RxSchedulers.computation(): Scheduler = Schedulers.computation()

fun Timber.e(throwable: Throwable) = b(throwable)

typealias BottomSheetDialog = com.google.android.material.bottomsheet.BottomSheetDialog

/** The sheet's state, and whether it skips its collapsed state, under the names the QR type sheet uses. */
fun com.google.android.material.bottomsheet.BottomSheetBehavior<*>.M(state: Int) { this.state = state }
var com.google.android.material.bottomsheet.BottomSheetBehavior<*>.D: Boolean
    get() = skipCollapsed
    set(value) { skipCollapsed = value }
