/*
 * Runnable that loads cached model rules from a private shared-preferences store and decides
 * whether they can be reused. Otherwise it replaces them with the JSON returned by
 * ModelManager.d.c() and saves that with the current time. The resulting JSONObject goes to
 * ModelManager.a together with ModelManager.d, and then ModelManager.d.b() runs. Each ModelManager
 * call is guarded by a CrashShield check and hands any Throwable to CrashShield.handleThrowable.
 * ensureSdkInitialized runs first, before the shared preferences are read.
 */
package unnamed

import android.content.Context
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FeatureManager
import org.json.JSONObject

object FacebookModelDownloader : Runnable {
    override fun run() {
        // Returns at once when CrashShield has shielded this runnable.
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            FacebookInitializer.ensureSdkInitialized()
            val context = FacebookExecutor.context
            val sharedPrefs =
                context.getSharedPreferences("com.facebook.internal.MODEL_STORE", Context.MODE_PRIVATE)

            val modelRulesString = sharedPrefs.getString("models", null)
            // A missing or empty stored string gives an empty JSONObject, which forces the fetch
            // below.
            var models =
                if (modelRulesString.isNullOrEmpty()) JSONObject() else JSONObject(modelRulesString)

            // Defaults to 0, which the check below never treats as a valid timestamp.
            val modelRequestTimestamp = sharedPrefs.getLong("model_request_timestamp", 0)
            val isEnabled =
                FeatureManager.b(FeatureManager.Feature.ModelRequest)
            // Cached models are reused while the last request is less than three days old
            var isValidTimestamp = false
            // isValidTimestamp stays false unless the feature is enabled, models are cached and
            // neither ModelManager nor ModelManager.d is shielded.
            if (isEnabled && models.length() != 0 && !CrashShield.isShielded(ModelManager::class.java)) {
                try {
                    if (!CrashShield.isShielded(ModelManager.d) && modelRequestTimestamp != 0L) {
                        try {
                            isValidTimestamp =
                                System.currentTimeMillis() - modelRequestTimestamp < 259200000L
                        } catch (e: Throwable) {
                            CrashShield.handleThrowable(e, ModelManager.d)
                        }
                    }
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(e, ModelManager::class.java)
                }
            }
            // Takes this path when the feature is off, nothing is cached, or the stored timestamp
            // is zero or too old.
            if (!isEnabled || models.length() == 0 || !isValidTimestamp) {
                var fetchedModels: JSONObject? = null
                if (!CrashShield.isShielded(ModelManager::class.java)) {
                    try {
                        fetchedModels = ModelManager.d.c()
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(e, ModelManager::class.java)
                    }
                }
                // If the fetch returned null or threw, the run ends here, leaving the preferences
                // untouched and skipping ModelManager.a and b.
                fetchedModels ?: return
                // Stores and backs up model rules
                sharedPrefs
                    .edit()
                    .putString("models", fetchedModels.toString())
                    .putLong(
                        "model_request_timestamp",
                        System.currentTimeMillis()
                    )
                    .apply()
                models = fetchedModels
            }
            // Receives either the reused cache or the freshly stored rules.
            ModelManager.a(ModelManager.d, models)
            if (!CrashShield.isShielded(ModelManager::class.java)) {
                try {
                    ModelManager.d.b()
                } catch (e: Throwable) {
                    CrashShield.handleThrowable(
                        e,
                        ModelManager::class.java
                    )
                }
            }
        } catch (e: Exception) {
            // Failures while loading models are ignored
        } catch (t: Throwable) {
            // Only throwables that are not Exceptions, such as Errors, reach here, because the
            // catch above takes every Exception.
            CrashShield.handleThrowable(t, this)
        }
    }
}
