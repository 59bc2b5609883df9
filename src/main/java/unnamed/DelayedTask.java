/*
 * When run, it posts a DelayedTaskBody wrapping itself to the scheduler reached through
 * owner.tracker.runtime, so the real work happens on that scheduler, not inside run.
 */
package unnamed;

public final class DelayedTask implements Runnable {
    public final SessionTimer owner;
    public final long delayMillis;
    public final long intervalMillis;

    public DelayedTask(SessionTimer timer, long delayMillis, long intervalMillis) {
        this.owner = timer;
        this.delayMillis = delayMillis;
        this.intervalMillis = intervalMillis;
    }

    @Override
    public final void run() {
        this.owner.tracker.runtime.scheduler().post(new DelayedTaskBody(this));
    }
}
