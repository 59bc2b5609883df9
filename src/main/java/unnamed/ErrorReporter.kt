package unnamed

import android.util.Log

/**
 * Reports an unexpected error. Stands in for the crash-reporting service, which can't be had
 * here: the report goes to the log.
 */
class ErrorReporter {
    fun report(error: Throwable) {
        Log.e("ErrorReporter", "Unexpected error", error)
    }
}
