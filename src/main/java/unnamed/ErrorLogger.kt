package unnamed

import android.util.Log

/** Writes a handled error to the log. */
object ErrorLogger {
    fun log(error: Throwable) {
        Log.w("ErrorLogger", error)
    }

    fun logThrowable(error: Throwable) = log(error)
    fun logError(error: Throwable) = log(error)
}
