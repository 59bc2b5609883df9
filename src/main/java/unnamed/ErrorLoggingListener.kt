package unnamed

import android.util.Log

object ErrorLoggingListener : ResultListener<Any> {
    override fun onResult(result: TaskResult<Any>) {
        // Successful results are ignored; only failures log their exception.
        if (!result.isSuccessful) {
            Log.e("App", result.exception?.message, result.exception)
        }
    }
}
