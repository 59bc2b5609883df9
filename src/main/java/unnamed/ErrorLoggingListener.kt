package unnamed

object ErrorLoggingListener : ResultListener<Any> {
    override fun onResult(result: TaskResult<Any>) {
        // Successful results are ignored; only failures pass their exception to lx8.b.
        if (!result.isSuccessful) {
            lx8.b(result.exception)
        }
    }
}
