/*
 * Runnable that logs the "fb_mobile_login_heartbeat" event with its stored parameters through the
 * tracker's event logger. CrashShield guards the whole run, so any Throwable is reported instead
 * of escaping the thread.
 */
package unnamed;

import android.os.Bundle;

public class LoginHeartbeatTask implements Runnable {
    public final LoginEventTracker eventTracker;
    public final Bundle parameters;

    public LoginHeartbeatTask(LoginEventTracker eventTracker, Bundle parameters) {
        this.eventTracker = eventTracker;
        this.parameters = parameters;
    }

    @Override
    public void run() {
        // While this task is shielded, run does nothing.
        if (CrashShield.isShielded(this)) {
            return;
        }

        try {
            LoginEventTracker eventTracker = this.eventTracker;
            EventLogger eventLogger = null;
            // If the tracker class is shielded, or reading the field fails, eventLogger stays
            // null. The exception logEvent then throws is caught below and reported against this
            // task.
            if (!CrashShield.isShielded(LoginEventTracker.class)) {
                try {
                    eventLogger = eventTracker.eventLogger;
                } catch (Throwable th) {
                    CrashShield.reportCrash(th, LoginEventTracker.class);
                }
            }
            eventLogger.logEvent("fb_mobile_login_heartbeat", this.parameters);
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }
}
