/*
 * When run, hands its block to the owner queue instead of running it directly.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class PostedRunnable(
    private val owner: RunnableQueue,
    private val delegate: CoroutineContext,
    private val block: Runnable,
) : Runnable {

    override fun run() {
        owner.enqueue(block)
    }
}
