package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * Scheduler behind `Dispatchers.Default`; also provides the parallelism-limited `Dispatchers.IO`.
 */
object DefaultDispatcher : SchedulerDispatcher() {

    /**
     * Defaults to at least 64 threads, more when there are over 64 cores; the system property
     * overrides it.
     */
    val IO: CoroutineDispatcher = ParallelismLimitedDispatcher(
        this,
        systemProp("kotlinx.coroutines.io.parallelism", 64.coerceAtLeast(CpuInfo.AVAILABLE_PROCESSORS)),
        "Dispatchers.IO",
        1 // tasks are treated as blocking
    )

    /**
     * Shared global dispatcher, so closing is refused.
     */
    override fun close() {
        throw UnsupportedOperationException("Dispatchers.Default cannot be closed")
    }

    override fun toString(): String {
        return "Dispatchers.Default"
    }
}
