package unnamed


object ErrorLoggingListener : ResultListener<Any> {
    override fun onResult(result: TaskResult<Any>) {
        // Successful results are ignored; only failures log their exception.
        if (!result.isSuccessful) {
            DebugLog.error(result.exception)
        }
    }
}
