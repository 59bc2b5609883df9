/*
 * Dispatches coroutines either through the immediate main dispatcher or into a RunnableQueue.
 * dispatch and isDispatchNeeded both decide by the main dispatcher's need and by the queue's
 * isRunnable state.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SerialDispatcher : CoroutineDispatcher() {

    private val taskQueue: RunnableQueue = RunnableQueue()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // When a main dispatch is needed or the queue reports isRunnable, the block is posted
        // wrapped with the queue and context. Otherwise the block is only enqueued.
        if (Dispatchers.Main.immediate
                .isDispatchNeeded(context) || taskQueue.isRunnable()
        ) {
            Dispatchers.Main.immediate.dispatch(
                context,
                PostedRunnable(
                    taskQueue,
                    context,
                    block
                )
            )
        } else {
            taskQueue.enqueue(
                block
            )
        }
    }

    /**
     * Returns false only when no main dispatch is needed and the queue reports isRunnable true.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean {
        return if (Dispatchers.Main.immediate
                .isDispatchNeeded(context)
        ) {
            true
        } else {
            !taskQueue.isRunnable()
        }
    }
}
