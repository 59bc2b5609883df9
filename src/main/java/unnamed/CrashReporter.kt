package unnamed

import android.util.Log

/** Stand-in for the crash-reporting service: recorded exceptions go to the log. */
class CrashReporter private constructor() {
    fun recordException(throwable: Throwable) {
        Log.e("CrashReporter", "recorded", throwable)
    }

    companion object {
        private val instance = CrashReporter()

        @JvmStatic
        fun getInstance() = instance
    }
}
