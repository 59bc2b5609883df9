/*
 * Coroutine dispatcher that runs blocks on its own CoroutineScheduler, sized by the core and
 * maximum pool counts and named by schedulerName. A block that the scheduler rejects goes to
 * FallbackScheduler instead, so dispatch itself does not pass RejectedExecutionException on to
 * callers.
 */
package unnamed

import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.scheduling.CoroutineScheduler

open class SchedulerDispatcher(
    private val corePoolSize: Int = CORE_POOL_SIZE,
    private val maxPoolSize: Int = MAX_POOL_SIZE,
    private val schedulerName: String = "DefaultDispatcher"
) : BaseCoroutineDispatcher() {
    private val idleWorkerKeepAliveNs: Long = IDLE_WORKER_KEEP_ALIVE_NS

    private var scheduler =
        CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName)

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        try {
            scheduler.dispatch(block, NoOpCallback, false)
        } catch (e: RejectedExecutionException) {
            FallbackScheduler.instance.dispatchFallback(block)
        }
    }
}
