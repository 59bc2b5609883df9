/*
 * Runnable that stores a session timeout in milliseconds in the session preferences and then logs
 * the new value.
 */
package unnamed;

public final class ShareTargetTask implements Runnable {

    public final SessionOwner owner;
    public final long timeoutMillis;

    public ShareTargetTask(SessionOwner so, long timeoutMilli) {

        this.owner = so;
        this.timeoutMillis = timeoutMilli;
    }

    @Override
    public final void run() {

        SessionOwner o = this.owner;
        long l = this.timeoutMillis;

        SessionPrefs prefs = o.app.getSessionPrefs();
        // The value is saved before logging, so the log entry follows the stored value.
        prefs.sessionTimeout.set(l);
        o.app.getLogger().sessionTimeoutLog.log("Session timeout duration set", l);

    }
}
