/*
 * Runnable that calls sendReport with the stored settings, guarded by CrashShield so a Throwable
 * is reported rather than thrown.
 */
package unnamed;

public final class ReportRunnable implements Runnable {
    public final FacebookSettings settings;

    public ReportRunnable(FacebookSettings facebookSettings) {
        this.settings = facebookSettings;
    }

    @Override
    public void run() {
        // While this task is shielded, run does nothing.
        if (CrashShield.isShielded(this)) {
            return;
        }
        try {
            FacebookSettings.sendReport(this.settings);
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }
}
