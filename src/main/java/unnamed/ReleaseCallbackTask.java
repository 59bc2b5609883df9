/*
 * Runnable that unregisters a capture session holder from its tracker and then passes the session
 * wrapper to the holder's listener for release.
 */
package unnamed;

public final class ReleaseCallbackTask implements Runnable {

    public final CaptureSessionHolder holder;
    public final CaptureSessionWrapper callback;

    public ReleaseCallbackTask(CaptureSessionHolder captureSessionH, CaptureSessionWrapper captureSessionW) {

        this.holder = captureSessionH;
        this.callback = captureSessionW;
    }

    @Override
    public final void run() {

        CaptureSessionHolder sHolder= this.holder;
        CaptureSessionWrapper sWrapper= this.callback;

        CaptureSessionTracker captureSessionTracker = sHolder.tracker;
        // Both the open and closing sets are changed under the tracker's lock, so threads using
        // that lock see both removals together.
        synchronized (captureSessionTracker.lock) {
            captureSessionTracker.openSessions.remove(sHolder);
            captureSessionTracker.closingSessions.remove(sHolder);
        }

        // The release call runs after the lock is dropped, so the listener never runs while the
        // tracker lock is held.
        sHolder.listener.release(sWrapper);
    }
}
