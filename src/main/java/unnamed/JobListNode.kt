/*
 * Job state node that removes itself from its job on dispose. It swaps the job's state to EMPTY
 * with compare-and-set and retries whenever the state changed between the read and the swap.
 */
package unnamed

abstract class JobListNode<out J : CoroutineJob>(
        @JvmField val job: J
) : ThrowableCallback(), Cancellable, ListState {
    override fun dispose() {
        val jobOwner = job as JobOwner
        while (true) {
            val state = jobOwner.state()
            if (state !is JobListNode<*>) {
                // When the state is a ListState with a child list, notifyCancelled is called
                // instead of the swap.
                if (state is ListState && state.childList != null) {
                    notifyCancelled()
                }
                return
            }
            if (state !== this) return // a different state -- don't touch
            // A failed swap means the state changed concurrently, so the loop reads it again.
            if (JobOwner.stateUpdater.compareAndSet(jobOwner, state, JobStates.EMPTY)) return
        }
    }

    override val isActive: Boolean get() = true
    override val childList: DefaultFlag? get() = null
}
