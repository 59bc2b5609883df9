/*
 * Predicts a suggested app event for one logged event with an on-device model and records the
 * result. It builds dense features from the event parameters and the device language, and a text
 * feature from the event name, the engine's screen name and the language, then runs the app-event
 * prediction task once. The first predicted label is stored under the app id, and any label other
 * than "other" goes on to PredictionEngine.processPrediction. An Exception ends the run silently,
 * and any other Throwable is reported to CrashShield.
 */
package unnamed;

import com.facebook.LoggingBehavior;
import com.facebook.appevents.ml.ModelManager;

import java.util.HashSet;

import org.json.JSONObject;

public class PredictionTask implements Runnable {
    public final PredictionEngine engine;
    public final String eventName;
    public final JSONObject eventParams;
    public final String appId;

    public PredictionTask(PredictionEngine predictionEngine, JSONObject jSONObject, String str, String str2) {
        engine = predictionEngine;
        eventParams = jSONObject;
        eventName = str;
        appId = str2;
    }

    @Override
    public void run() {
        if (CrashShield.isShielded(this)) {
            return;
        }

        try {
            HashSet<LoggingBehavior> loggingBehaviors = FacebookExecutor.loggingBehaviors;
            SdkValidator.checkInitialized();
            String language = ContextHelper.getLocaleName(FacebookExecutor.applicationContext).toLowerCase();
            float[] dense = FeatureExtractor.getDenseFeatures(eventParams, language);
            String screenName = null;
            // The screen name is read under its own guard. If PredictionEngine is shielded or the
            // read throws, screenName stays null and the text feature is built without it.
            if (!CrashShield.isShielded(PredictionEngine.class)) {
                try {
                    screenName = engine.screenName;
                } catch (Throwable th) {
                    CrashShield.reportCrash(th, PredictionEngine.class);
                }
            }
            String textFeature = FeatureExtractor.getTextFeature(eventName, screenName, language);
            // Missing dense features end the run with nothing recorded, and the text feature
            // computed above goes unused.
            if (dense == null) {
                return;
            }
            // The model gets a batch of one, a single dense row and a single text feature, so only
            // index 0 of the result is read.
            String[] predictionResult = ModelManager.f(ModelManager.Task.MTML_APP_EVENT_PREDICTION, new float[][]{dense}, new String[]{textFeature});

            if (predictionResult == null) {
                return;
            }

            String predictionEvent = predictionResult[0];
            SuggestedEventsStorage.recordSuggestedEvent(appId, predictionEvent);

            // A label of "other" is still recorded above, but is not processed further.
            if (!predictionEvent.equals("other")) {
                PredictionEngine.processPrediction(predictionEvent, eventName, dense);
            }
        } catch (Exception e) {
            return;
        } catch (Throwable th) {
            CrashShield.reportCrash(th, this);
        }
    }
}
