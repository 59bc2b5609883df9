/*
 * Keeps an in-memory map from event to button path, mirrored as one serialized string in a private
 * SharedPreferences file. loadHistory fills the map once, and recordSuggestedEvent calls it lazily
 * before each write. buildViewPath hashes a JSON description of a view and its ancestors. Each of
 * the three methods returns early when CrashShield marks the class as shielded, and it reports any
 * throwable to CrashShield instead of throwing.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.facebook.LoggingBehavior;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SuggestedEventsStorage {
    private static final String SUGGESTED_EVENTS_PREF_FILE = "com.facebook.internal.SUGGESTED_EVENTS_HISTORY";

    private static final String SUGGESTED_EVENTS_HISTORY = "SUGGESTED_EVENTS_HISTORY";

    public static SharedPreferences preferences;

    /**
     * It is set only after a load succeeds, so a failed load leaves it false and the next call
     * tries again.
     */
    public static final AtomicBoolean initialized;

    public static final Map<String, String> suggestedEventsHistory;

    static {
        suggestedEventsHistory = new HashMap<String, String>();
        initialized = new AtomicBoolean(false);
    }

    public static void recordSuggestedEvent(String event, String buttonPath) {
        if (CrashShield.isShielded(SuggestedEventsStorage.class)) {
            return;
        }

        try {
            if (!SuggestedEventsStorage.initialized.get()) {
                loadHistory();
            }
            // A repeated event replaces its earlier path. The whole map is then serialized and
            // written back with apply, which does not wait for the disk write.
            SuggestedEventsStorage.suggestedEventsHistory.put(event, buttonPath);
            preferences.edit()
                    .putString(SUGGESTED_EVENTS_HISTORY, ContextHelper.serialize(
                            SuggestedEventsStorage.suggestedEventsHistory))
                    .apply();
        } catch (final Throwable crash) {
            CrashShield.reportCrash(crash, SuggestedEventsStorage.class);
        }
    }

    public static String buildViewPath(final View view, final String viewText) {
        if (CrashShield.isShielded(SuggestedEventsStorage.class)) {
            return null;
        }

        try {
            final JSONObject result = new JSONObject();
            try {
                result.put("text", viewText);
                final JSONArray classNames = new JSONArray();
                View currentView = view;
                // The walk climbs through getParentView until it returns null, so the array lists
                // the view's own simple class name first and the root's last.
                while (currentView != null) {
                    final String className = currentView.getClass().getSimpleName();
                    classNames.put(className);
                    currentView = ViewTreeUtils.getParentView(currentView);
                }
                result.put("classname", classNames);
            } catch (final JSONException ex) {
                // Hash whatever was collected before the failure.
            }
            return ContextHelper.hash(result.toString());
        } catch (Throwable crash) {
            CrashShield.reportCrash(crash, SuggestedEventsStorage.class);
            return null;
        }
    }

    public static void loadHistory() {
        if (CrashShield.isShielded(SuggestedEventsStorage.class)) {
            return;
        }

        try {
            if (initialized.get()) {
                return;
            }

            final HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
            FacebookInitializer.initialize();
            // Mode 0 is Context.MODE_PRIVATE.
            preferences = FacebookExecutor.applicationContext
                    .getSharedPreferences(SUGGESTED_EVENTS_PREF_FILE, 0);
            // putAll adds the stored entries to whatever the map already holds.
            suggestedEventsHistory.putAll(ContextHelper.deserialize(
                    preferences.getString(SUGGESTED_EVENTS_HISTORY, "")));
            initialized.set(true);
        } catch (Throwable crash) {
            CrashShield.reportCrash(crash, SuggestedEventsStorage.class);
        }
    }
}
