/*
 * When run, sets its owner's pendingJob to null, so the owner no longer holds a pending job.
 */
package unnamed;

public final class ClearJobRunnable implements Runnable {
    public final JobHolder owner;

    public ClearJobRunnable(JobHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.pendingJob = null;
    }
}
