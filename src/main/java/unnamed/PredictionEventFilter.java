/*
 * Decides whether activities get view-tree scanning for app-event prediction. loadModels fetches
 * app settings, fills the two static event-name sets through parseEventSettings, initializes
 * FeatureExtractor from the prediction model file, and then runs handleActivity on the current
 * activity. handleActivity attaches ViewTreeScanner only when enabled is set, FeatureExtractor is
 * initialized and at least one set is non-empty; in every other case it detaches. Each method
 * returns immediately while CrashShield shields this class.
 */
package unnamed;

import android.app.Activity;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.FetchedAppSettingsManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PredictionEventFilter {
    /**
     * Starts false and is only read in this class. While it stays false, handleActivity always
     * detaches.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * The sets only grow: parseEventSettings adds to them and nothing here clears them. Repeated
     * loads therefore accumulate names, and duplicates collapse.
     */
    public static final Set<String> productionEvents = new HashSet<>();
    public static final Set<String> eligibleForPredictionEvents = new HashSet<>();

    public static AtomicBoolean isEnabled() {
        if (CrashShield.isShielded(PredictionEventFilter.class)) {
            // A shielded class yields null, not the flag, so callers must handle null.
            return null;
        } else {
            try {
                return enabled;
            } catch (Throwable th) {
                CrashShield.reportCrash(th, PredictionEventFilter.class);
                return null;
            }
        }
    }

    public static void loadModels() {
        if (CrashShield.isShielded(PredictionEventFilter.class)) {
            return;
        }
        try {
            HashSet<LoggingBehavior> hashSet = FacebookExecutor.loggingBehaviors;
            FacebookInitializer.ensureInitialized();
            SessionSettings appSettings = FetchedAppSettingsManager.f(FacebookExecutor.applicationId, false);
            if (appSettings == null) {
                return;
            }
            String str = appSettings.eventsSettingJson;
            if (str == null) {
                return;
            }
            parseEventSettings(str);
            // When neither set has names, the model file is not loaded and no activity is handled.
            if (!productionEvents.isEmpty() || !eligibleForPredictionEvents.isEmpty()) {
                File modelFile = ModelManager.d(ModelManager.Task.MTML_APP_EVENT_PREDICTION);
                // With no downloaded model file, FeatureExtractor stays uninitialized, which makes
                // later handleActivity calls detach.
                if (modelFile == null) {
                    return;
                }
                FeatureExtractor.initialize(modelFile);
                WeakReference<Activity> weakReference = ActivityTracker.currentActivity;
                Activity activity = null;
                // The weak reference may already be cleared, so activity can still be null after
                // get().
                if (weakReference != null && weakReference != null) {
                    activity = weakReference.get();
                }
                if (activity != null) {
                    handleActivity(activity);
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashShield.reportCrash(th, PredictionEventFilter.class);
        }
    }


    public static void parseEventSettings(String str) {
        if (CrashShield.isShielded(PredictionEventFilter.class)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(str);
            // Both keys are optional. With {"production_events":["a"]}, productionEvents gains "a"
            // and the eligible set stays unchanged.
            if (jsonObject.has("production_events")) {
                JSONArray productionArray = jsonObject.getJSONArray("production_events");
                for (int i = 0; i < productionArray.length(); i++) {
                    productionEvents.add(productionArray.getString(i));
                }
            }
            if (jsonObject.has("eligible_for_prediction_events")) {
                JSONArray eligibleArray = jsonObject.getJSONArray("eligible_for_prediction_events");
                for (int i = 0; i < eligibleArray.length(); i++) {
                    eligibleForPredictionEvents.add(eligibleArray.getString(i));
                }
            }
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashShield.reportCrash(th, PredictionEventFilter.class);
        }
    }

    public static void handleActivity(Activity activity) {
        if (CrashShield.isShielded(PredictionEventFilter.class)) {
            return;
        }
        try {
            if (enabled.get()) {
                // FeatureExtractor's shield is checked separately. When it is shielded,
                // initialized stays false and the activity is detached.
                boolean shielded = CrashShield.isShielded(FeatureExtractor.class);
                boolean initialized = false;
                if (!shielded) {
                    try {
                        initialized = FeatureExtractor.initialized;
                    } catch (Throwable th) {
                        CrashShield.reportCrash(th, FeatureExtractor.class);
                    }
                }
                if (initialized && (!productionEvents.isEmpty() || !eligibleForPredictionEvents.isEmpty())) {
                    ViewTreeScanner.attach(activity);
                    return;
                }
            }
            // Reached when the flag is off, the extractor is not ready or both sets are empty, so
            // detach is the default for every failing condition.
            ViewTreeScanner.detach(activity);
        } catch (Exception unused) {
        } catch (Throwable th) {
            CrashShield.reportCrash(th, PredictionEventFilter.class);
        }
    }
}
