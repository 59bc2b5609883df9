package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import androidx.camera.lifecycle.ProcessCameraProvider
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

typealias CardlessWithdrawalDirections = CardlessWithdrawalAction

/** Guava's future that runs listeners once it completes, as the camera provider hands it. */
interface ListenableFuture<V> : java.util.concurrent.Future<V> {
    fun addListener(listener: Runnable, executor: java.util.concurrent.Executor)
}

object ListenableFutures {
    fun create(context: Context): ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
}

fun <T> await(task: Task<T>): T = Tasks.await(task)

fun checkArgument(expression: Boolean, message: String) = require(expression) { message }

fun <T : Any> checkNotNull(reference: T?, message: String): T = reference ?: throw NullPointerException(message)

/** Bitmap helpers. */
object BitmapTransforms {
    /** The bitmap's top-left [width] x [height] turned clockwise by [degrees]. */
    fun cropAndRotate(bitmap: Bitmap, degrees: Int, width: Int, height: Int): Bitmap =
        Bitmap.createBitmap(bitmap, 0, 0, width, height, Matrix().apply { postRotate(degrees.toFloat()) }, true)
}

fun RxSchedulers.computation(): Scheduler = Schedulers.computation()

fun Timber.e(throwable: Throwable) = b(throwable)

/** The generic error, shown when the secret's complexity can't be fetched. */
fun SecretEntryView.showGenericResetSecretError() = showMessage(null)

/** The stored id of this device, none until it has been activated. */
fun parseDeviceId(deviceId: String): String? = DeviceIdFormatter.format(deviceId)

// The clearing steps of the stores that a removed device wipes, under the names that the screen calls.
fun TokenStore.clear() = clearToken()
fun AliasStorage.clear() = clearAlias()
fun PinStorage.clearAll() = clearPin()
var AccountsRepository.items by AccountsRepository::accounts
