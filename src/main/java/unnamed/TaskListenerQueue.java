/*
 * Queues result listeners and delivers a result to them in FIFO order. addListener creates the
 * queue under the lock on first use. notifyListeners lets one caller drain at a time, taking one
 * listener per locked step and calling it outside the lock. Each listener is removed as it is
 * called, so it receives at most one result.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

public final class TaskListenerQueue<ResultT> {
    public boolean draining;
    public Queue<ResultListener3<ResultT>> pendingListeners;
    public final Object lock = new Object();

    public final void addListener(final ResultListener3<ResultT> listener) {
        synchronized(lock) {
            if (this.pendingListeners == null) {
                this.pendingListeners = new ArrayDeque<>();
            }
            this.pendingListeners.add(listener);
        }
    }

    public final void notifyListeners(final TaskResult<ResultT> result) {
        ResultListener3<ResultT> currentListener;
        synchronized(lock) {
            // A second caller that arrives while draining is in progress returns at once, and its
            // result is not delivered. The running drainer still picks up listeners added in the
            // meantime.
            if (pendingListeners == null || draining) {
                return;
            }

            draining = true;
        }

        // Only one caller drains the queue; listeners run outside the lock
        while (true) {
            synchronized(lock) {
                currentListener = pendingListeners.poll();
                if (currentListener == null) {
                    // The flag is cleared under the same lock as the empty poll, so a later
                    // notifyListeners call can drain again.
                    draining = false;
                    return;
                }
            }

            currentListener.onResult(result);
        }
    }
}
