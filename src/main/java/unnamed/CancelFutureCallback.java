/*
 * Cancels a scheduled future when a task completes, without interrupting it if already running;
 * which task completed is ignored.
 */
package unnamed;

import java.util.concurrent.ScheduledFuture;

final public class CancelFutureCallback implements CompletionListener {

    final public ScheduledFuture future;

    @Override // unnamed.CompletionListener
    public void onComplete(PendingTask task) {
        future.cancel(false);
    }

    public CancelFutureCallback(ScheduledFuture scheduledFuture) {
        this.future = scheduledFuture;
    }
}
