package com.evnefen.livenessdetection;

import android.app.Activity;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.enums.LivenessMode;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.livenessdetection.models.livenessDetectionModels.PassiveLivenessDetectionModel;

import unnamed.LaunchScannerCallback;
import unnamed.LicenseCallbacks;
import unnamed.LicenseCheckTask;
import unnamed.LivenessLicenseCheck;

/**
 * Entry point for liveness detection: opens the scanner in active, passive or
 * active-passive mode, or checks a single image.
 */

public class EvnefenLivenessDetection extends ContextWrapper {

    /**
     * Set only by getInstance, which rebuilds it when a different Activity is passed in.
     */
    public static EvnefenLivenessDetection builtInstance;
    /**
     * Each mode has its own detector, so one mode's listeners never fire for another;
     * dispatchFailure picks the detector by scanMethod.
     */
    public ActiveLivenessDetector<ActiveLivenessDetectionModel> activeDetector = new ActiveLivenessDetector<>();
    public PassiveLivenessDetector<PassiveLivenessDetectionModel> passiveDetector = new PassiveLivenessDetector<>();
    public ActivePassiveLivenessDetector<ActivePassiveLivenessDetectionModel> activePassiveDetector = new ActivePassiveLivenessDetector<>();
    public SingleImagePassiveLivenessDetector<PassiveLivenessDetectionModel> singleImagePassiveDetector = new SingleImagePassiveLivenessDetector<>();
    /**
     * Kept between calls: the no-argument open methods reuse the last actions set, or null if none
     * were set.
     */
    public ActiveLivenessDetectionAction[] actionsActive;
    public ActivePassiveLivenessDetectionAction[] actionsActivepassive;
    public EvnefenLivenessDetectionConfiguration configuration;
    public LivenessMode scanMethod;

//region Constructor

    public EvnefenLivenessDetection(Activity context, EvnefenLivenessDetectionConfiguration configuration) {
        // The Activity becomes the base context used to build and start the scanner Intent.
        super(context);
        this.configuration = configuration;
    }

//endregion

//region Trigger scans

    /**
     * Open scanner for active liveness detection
     *
     * @return Trigger Active Liveness Detection
     */
    @Keep
    public ActiveLivenessDetector<ActiveLivenessDetectionModel> openActiveLivenessDetection() {
        // scanMethod must be set before startScanner, which switches on it; dispatchFailure reads
        // it later too.
        this.scanMethod = LivenessMode.Active;
        startScanner();

        return activeDetector;
    }


    /**
     * Open scanner for active liveness detection.
     *
     * @param livenessDetectionActions The sequence for active liveness detection
     * @return Trigger Active Liveness Detection
     */
    @Keep
    public ActiveLivenessDetector<ActiveLivenessDetectionModel> openActiveLivenessDetection(ActiveLivenessDetectionAction[] livenessDetectionActions) {
        // Set before delegating so startScanner puts this sequence into the Intent.
        this.actionsActive = livenessDetectionActions;

        return openActiveLivenessDetection();
    }

    /**
     * Open scanner for active-passive liveness detection.
     *
     * @return Trigger Active-Passive Liveness Detection
     */
    @Keep
    public ActivePassiveLivenessDetector<ActivePassiveLivenessDetectionModel> openActivePassiveLivenessDetection() {
        this.scanMethod = LivenessMode.ActiveAndPassive;
        startScanner();

        return activePassiveDetector;
    }

    /**
     * Open scanner for active-passive liveness detection.
     *
     * @param livenessDetectionActions The sequence for active-passive liveness detection
     * @return Trigger Active-Passive Liveness Detection
     */
    @Keep
    public ActivePassiveLivenessDetector<ActivePassiveLivenessDetectionModel> openActivePassiveLivenessDetection(ActivePassiveLivenessDetectionAction[] livenessDetectionActions) {
        this.actionsActivepassive = livenessDetectionActions;

        return openActivePassiveLivenessDetection();
    }

    /**
     * Open scanner for passive liveness detection.
     *
     * @return Trigger Passive Liveness Detection
     */
    @Keep
    public PassiveLivenessDetector<PassiveLivenessDetectionModel> openPassiveLivenessDetection() {
        this.scanMethod = LivenessMode.Passive;
        startScanner();

        return passiveDetector;
    }

    /**
     * Runs passive liveness detection on a single image on a background thread.
     */
    @Keep
    public SingleImagePassiveLivenessDetector<PassiveLivenessDetectionModel> passiveLivenessDetectionFromImage(Bitmap licensing) {

        // The licence check runs on a new thread and this method returns at once, so listeners are
        // added to the returned detector while the check runs.
        LicenseCallbacks licenseCallbacks = new LicenseCallbacks();
        licenseCallbacks.callback = new LivenessLicenseCheck(this, licensing);

        LicenseCheckTask forget = new LicenseCheckTask(licenseCallbacks);

        Thread t = new Thread(forget);
        t.start();

        return singleImagePassiveDetector;
    }
//endregion

//region Start scanner

    /**
     * Starts scanner based on scan method
     */
    public final void startScanner() {
        // A null scanMethod makes this switch throw NullPointerException; the open methods always
        // set it first.
        switch (scanMethod) {
            case Passive:
                Intent passiveIntent = new Intent(this, LivenessDetectionScanningActivity.class);
                // The enum goes in as a Serializable extra under the key "scanMethod".
                passiveIntent.putExtra("scanMethod", scanMethod);

                // Passive and ActiveAndPassive start only through launchScanner's licence
                // callback.
                launchScanner(passiveIntent);
                break;
            case Active:
                Intent activeIntent = new Intent(this, LivenessDetectionScanningActivity.class);
                // Active alone adds FLAG_ACTIVITY_NEW_TASK and starts directly, without the
                // licence thread.
                activeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activeIntent.putExtra("scanMethod", scanMethod);
                // Null when no action sequence was supplied.
                activeIntent.putExtra("livenessDetectionActions", actionsActive);

                startActivity(activeIntent);
                break;
            case ActiveAndPassive:
                Intent activePassiveIntent = new Intent(this, LivenessDetectionScanningActivity.class);
                activePassiveIntent.putExtra("scanMethod", scanMethod);
                activePassiveIntent.putExtra("livenessDetectionActions", actionsActivepassive);

                launchScanner(activePassiveIntent);
        }
    }

    /**
     * Launches the scanner on a background thread.
     */
    public final void launchScanner(Intent intent) {
        // LicenseCheckTask runs this callback on a new thread, so the caller is not blocked.
        LicenseCallbacks licenseCallbacks = new LicenseCallbacks();

        licenseCallbacks.callback = new LaunchScannerCallback(this,intent);

        LicenseCheckTask forget = new LicenseCheckTask(licenseCallbacks);

        Thread t = new Thread(forget);
        t.start();
    }


    /**
     * Passes a failure of Single Image Liveness Detection to its failure listener once.
     *
     * @param exception The failure exception.
     */
    public void dispatchSingleImageFailure(LivenessDetectionException exception) {
        // Exceptions from the listener are caught and logged, never passed back to the caller.
        try {
            SingleImagePassiveLivenessDetector.OnFailureListener fail = singleImagePassiveDetector.failureListener;
            if (fail != null) {
                fail.onFailure(exception);

                // Cleared after the call so a failure is reported only once; a new listener is
                // needed for the next run.
                singleImagePassiveDetector.failureListener = null;
            }
        } catch (Exception e) {
            Log.e("AcmeLiveness", "Acme Identity Init Error!", e);
        }
    }


    /**
     * Passes a failure to the failure listener of the current scan method once.
     *
     * @param exception The failure exception.
     */
    public void dispatchFailure(LivenessDetectionException exception) {
        // Each branch fires its mode's failure listener at most once and then clears it. A null
        // scanMethod throws inside the try and is only logged.
        try {
            switch (scanMethod) {
                case Active:
                    final ActiveLivenessDetector.OnFailureListener fail = activeDetector.failureListener;
                    if (fail != null) {
                        fail.onFailure(exception);

                        activeDetector.failureListener = null;
                    }

                    break;
                case Passive:
                    final PassiveLivenessDetector.OnFailureListener onFailurePassive = passiveDetector.failureListener;
                    if (onFailurePassive != null) {
                        onFailurePassive.onFailure(exception);

                        passiveDetector.failureListener = null;
                    }

                    break;
                case ActiveAndPassive:
                    final ActivePassiveLivenessDetector.OnFailureListener onFailureActivePassive = activePassiveDetector.failureListener;
                    if (onFailureActivePassive != null) {
                        onFailureActivePassive.onFailure(exception);

                        activePassiveDetector.failureListener = null;
                    }

                    break;
            }
        } catch (Exception e) {
            Log.e("AcmeLiveness", "Acme Identity Init Error!", e);
        }

    }

//endregion

//region Get built instance
    /**
     * Get the most recent instance that was built with the configuration.
     *
     * @return The built instance, or null if none was built yet
     */
    @Keep
    public static EvnefenLivenessDetection getBuiltInstance() {

        // Logs the exception it throws and returns null, so callers must null-check.
        try {
            if (builtInstance == null) {
                throw new LivenessDetectionException("Acme Liveness Detection object not yet built. Run getInstance() before running getBuiltInstance()");
            }

            return builtInstance;
        } catch (LivenessDetectionException exception) {
            Log.e("AcmeLiveness", "Acme Identity Init Error!", exception);
        }
        return null;
    }

    /**
     * Returns the shared instance, creating it or updating its configuration.
     */
    @Keep
    public static EvnefenLivenessDetection getInstance(Activity context, EvnefenLivenessDetectionConfiguration configuration) {
        // A call with a different Activity creates a new instance; later calls with the same
        // Activity replace only the configuration.
        if (builtInstance == null || builtInstance.getBaseContext() != context) {
            builtInstance = new EvnefenLivenessDetection(context, configuration);
        } else {
            builtInstance.configuration = configuration;
        }

        return builtInstance;
    }

    @Keep
    public EvnefenLivenessDetectionConfiguration getConfiguration() {
        return configuration;
    }

}
//endregion
