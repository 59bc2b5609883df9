/*
 * Shake-listener action that passes the named activity to the suggested-events tracker. It does so
 * only when codeless events are enabled in the given settings and automatic app-event logging is
 * enabled in UserSettingsStore. Each guarded class is checked with CrashShield before use, and any
 * throwable from it is reported there. A failure counts as not eligible, or as no tracker.
 */
package unnamed;

import com.facebook.LoggingBehavior;

import java.util.HashSet;

public final class SuggestionRunner implements ShakeDetector.ShakeListener {
    public final SessionSettings settings;
    public final String activityName;

    public SuggestionRunner(SessionSettings g, String activity) {
        settings = g;
        activityName = activity;
    }

    public void execute() {
        // Null settings count as codeless events being off.
        boolean codelessEnabled = settings != null && settings.codelessEventsEnabled;
        HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
        String settingsTag = UserSettingsStore.TAG;
        boolean eligible;
        if (!CrashShield.isShielded(UserSettingsStore.class)) {
            try {
                UserSettingsStore.instance.initializeIfNeeded();
                eligible = UserSettingsStore.autoLogAppEventsEnabled.isEnabled();
            } catch (Throwable e) {
                CrashShield.reportCrash(e, UserSettingsStore.class);
                eligible = false;
            }
        } else {
            eligible = false;
        }

        if (codelessEnabled && eligible) {
            boolean shielded = CrashShield.isShielded(SuggestedEventsManager.class);
            SuggestedEventsManager.Tracker tracker = null;
            if (!shielded) {
                try {
                    tracker = SuggestedEventsManager.tracker;
                } catch (Throwable e) {
                    CrashShield.reportCrash(e, SuggestedEventsManager.class);
                }
            }
            // A null tracker, whether from shielding or a failed read, skips tracking. A non-null
            // tracker must be a DefaultTracker, or the cast throws.
            if (tracker != null) {
                ((SuggestedEventsManager.DefaultTracker) tracker).trackActivity(activityName);
            }
        }
    }
}
