/*
 * Hands a task's exception to the owner's failure listener, if one is set, while it holds the
 * owner's lock.
 */
package unnamed;

public final class FailureRunnable implements Runnable {
    public final FailureListenerHolder owner;
    public final TaskResult result;

    public FailureRunnable(FailureListenerHolder owner, TaskResult result2) {
        this.owner = owner;
        this.result = result2;
    }

    @Override
    public final void run() {
        // The listener is read and called under owner.lock. If other code swaps the listener under
        // the same lock, the null check and the call cannot be split by that swap.
        synchronized (this.owner.lock) {
            FailureListener listener = this.owner.listener;
            if (listener != null) {
                listener.onFailure(this.result.getException());
            }
        }
    }
}
