/*
 * Runs a liveness scan screen. onCreate records the start time, binds the views and requests
 * environment data with the configured key, passing a success and a failure listener. initScanner
 * builds a camera source and a scanner for the requested mode, then wires its success, failure and
 * error callbacks back to this activity. Lifecycle methods start, stop and release the shared
 * cameraSource and scanner, and either may still be null. A back press cancels the SDK's running
 * detector, and reportFailure audits, dispatches the failure and closes the screen.
 */
package com.evnefen.livenessdetection.camera;

import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.camera.camera.CameraSourcePreview;
import com.evnefen.camera.camera.detectors.CameraSettings;
import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.livenessdetection.ActiveLivenessDetector;
import com.evnefen.livenessdetection.ActivePassiveLivenessDetector;
import com.evnefen.livenessdetection.PassiveLivenessDetector;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.enums.LivenessMode;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.networkingModels.AuditRequestModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;

import unnamed.AuditEnvironmentTask;
import unnamed.BaseScanner;
import unnamed.EnvironmentFailureListener;
import unnamed.LivenessFailureCallback;
import unnamed.LivenessSuccessCallback;
import unnamed.PermissionHandler;
import com.jalmevex.mobile.R;
import unnamed.ScanErrorCallback;
import unnamed.ScanErrorHandler;
import unnamed.LicenseSetupListener;
import unnamed.SessionManager;
import unnamed.StringUtils;
import unnamed.ScanUtils;
import unnamed.LivenessAction;

public class LivenessDetectionScanningActivity extends AppCompatActivity {
    public static final int DEFAULT_CODE = 0;

    /**
     * Taken once at construction from the SDK's built instance; its configuration supplies camera
     * facing, correlation ID and environment key.
     */
    public final EvnefenLivenessDetection detection;

    /**
     * Stays null until initScanner succeeds, so onResume and onDestroy check it before use.
     */
    public CameraSource cameraSource;
    public LivenessMode scanMethod;
    public BaseScanner scanner;
    /**
     * Set in onCreate; buildAuditModel subtracts it from the current time to give the execution
     * time.
     */
    public long startTime;
    public CameraSourcePreview cameraPreview;
    public FrameLayout captureLayout;
    public ConstraintLayout loadingLayout;
    public OverlayWrapper overlayWrapper;

    public PermissionHandler permissionHandler;

    public LivenessDetectionScanningActivity() {
        detection = EvnefenLivenessDetection.getBuiltInstance();
        cameraSource = null;

        permissionHandler = new PermissionHandler();
    }

    /**
     * The audit model is built on the calling thread before the new thread starts, so its
     * execution time is measured at the moment of failure; only the upload runs in the background.
     * The failure is dispatched and the activity finished without waiting for that thread.
     */
    public void reportFailure(LivenessDetectionException e) {
        SessionManager session = new SessionManager();
        new Thread(new AuditEnvironmentTask(
                session,
                getApplicationContext(),
                buildAuditModel(false, e.getLocalizedMessage()))
        ).start();

        detection.dispatchFailure(e);

        finish();
    }

    /**
     * Any exception during setup, from camera creation through scanner wiring, ends in
     * reportFailure, which finishes the activity.
     */
    public final void initScanner() {

        try {
            // Fixed size handed to createCamera as its two size arguments, first then second.
            Pair<Integer, Integer> screenDimensions = new Pair<>(1280, 720);
            CameraSettings cameraSettings = new CameraSettings.Builder()
                    .setDelayStart(0)
                    .setFocusCountThreshold(15)
                    .build();
            cameraSource = CameraSource.createCamera(this, cameraPreview,
                    detection.getConfiguration().getCameraFacing().toCameraFacing(),
                    screenDimensions.first,
                    screenDimensions.second);

            overlayWrapper.errorHandler = new ScanErrorHandler(this);

            // Replaces the scanMethod read in onCreate; a wrong-type extra leaves it null here.
            LivenessMode method = null;
            try {
                method = (LivenessMode) getIntent().getSerializableExtra("scanMethod");
            } catch (ClassCastException e) {
                // An extra of the wrong type is treated as missing
            }
            scanMethod = method;

            // Null when the extra is absent or has the wrong type, and is passed on unchanged to
            // scanIntoOverlay.
            LivenessAction[] actions = null;
            try {
                actions = (LivenessAction[]) getIntent().getSerializableExtra("livenessDetectionActions");
            } catch (ClassCastException e) {
                // An extra of the wrong type is treated as missing
            }

            // The scanner is wired on a local and stored in the field only after all three
            // listeners are set, so a throw part way leaves scanner unchanged.
            BaseScanner newScanner = method.scanIntoOverlay(this,
                    cameraSource,
                    overlayWrapper,
                    actions
            );
            newScanner.successListener = new LivenessSuccessCallback(this);
            newScanner.failureListener = new LivenessFailureCallback(this);
            newScanner.scanErrorListener = new ScanErrorCallback(this);
            scanner = newScanner;

        } catch (Exception e) {
            reportFailure(new LivenessDetectionException(e.getLocalizedMessage()));
        }

    }

    /**
     * Builds the audit record for one scan, successful or failed.
     */
    public final AuditRequestModel buildAuditModel(boolean isSuccessful, String failureReason) {
        AuditRequestModel auditRequestModel = new AuditRequestModel();
        long time = (java.lang.System.currentTimeMillis() - startTime);
        // The correlation ID is copied only when it is set.
        if (EvnefenLivenessDetection.getBuiltInstance().getConfiguration().correlationID != null) {
            auditRequestModel.setCorrelationID(
                    detection.getConfiguration().correlationID
            );
        }
        if (isSuccessful) {
            // For example, a mode named Active gives "Active Liveness Detection scan successful."
            auditRequestModel.setFeatureResult(getScanMethodName(scanMethod) + " scan successful.");
        } else {
            auditRequestModel.setFeatureFailureReason(failureReason);
        }

        auditRequestModel.setSuccessfulScan(isSuccessful);
        if (scanMethod != null) {
            auditRequestModel.setFeature(getScanMethodName(scanMethod));
        }
        auditRequestModel.setExecutionTimeMillis(time);

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Case-insensitive prefix test: manufacturer "acme" with model "acme x1" uses only the
        // model, while model "x1" gets the capitalized manufacturer plus a space in front.
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            model = ScanUtils.capitalize(model);
        } else {
            model = ScanUtils.capitalize(manufacturer) + " " + model;
        }

        auditRequestModel.setPhoneModel(model);
        // Stores the API level as text, for example 33 becomes "33".
        auditRequestModel.setOSVersion(String.valueOf(android.os.Build.VERSION.SDK_INT));
        return auditRequestModel;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.liveness_detection_scanning_activity_layout);
        // Recorded before any other setup so the audit time covers the whole screen lifetime.
        startTime = java.lang.System.currentTimeMillis();
        // Read here too, so that a failure before the scanner starts can name its scan method.
        scanMethod = (LivenessMode) getIntent().getSerializableExtra("scanMethod");
        // Views are looked up before the environment request so the listeners and initScanner find
        // them set.
        loadingLayout = findViewById(R.id.loadingLayout);
        cameraPreview = findViewById(R.id.preview);
        overlayWrapper = findViewById(R.id.overlayWrapper);
        captureLayout = findViewById(R.id.captureLayout);

        EvnefenEnvironment.getInstance(this)
                .addOnSuccessListener(new LicenseSetupListener(this))
                .addOnFailureListener(new EnvironmentFailureListener(this))
                .getEnvironmentData(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().environmentKey);
    }



    /**
     * Only the back key triggers cancellation and finish; every key is still passed to the
     * superclass.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Notify the running detector's cancel listener once, then drop it
            try {
                // Switches on the SDK instance's mode, not this activity's scanMethod. A null
                // mode, detector or other exception is only logged by the catch below, so finish
                // still runs.
                switch (detection.scanMethod) {
                    case Active: {
                        ActiveLivenessDetector detector = detection.activeDetector;
                        ActiveLivenessDetector.OnCancelListener listener = detector.cancelListener;
                        if (listener != null) {
                            listener.onCancel();
                            // Clearing the listener makes each detector's cancel callback fire at
                            // most once.
                            detector.cancelListener = null;
                        }
                        break;
                    }
                    case Passive: {
                        PassiveLivenessDetector detector = detection.passiveDetector;
                        PassiveLivenessDetector.OnCancelListener listener = detector.cancelListener;
                        if (listener != null) {
                            listener.onCancel();
                            detector.cancelListener = null;
                        }
                        break;
                    }
                    case ActiveAndPassive: {
                        ActivePassiveLivenessDetector detector = detection.activePassiveDetector;
                        ActivePassiveLivenessDetector.OnCancelListener listener = detector.cancelListener;
                        if (listener != null) {
                            listener.onCancel();
                            detector.cancelListener = null;
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                Log.e("NorthwindLiveness", "Northwind Identity Init Error!", e);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * On the first resume cameraSource and scanner are usually still null, so only later resumes
     * restart the preview and reattach the frame processor.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (cameraSource != null) cameraSource.startCameraSource(cameraPreview);

        if (scanner != null) {
            if (scanner.cameraSource != null)
                scanner.cameraSource.setFrameProcessor(scanner.getFrameProcessor());

            // Resets the first processor only when the scanner has already started.
            if (scanner.started)
                scanner.processors.getFirst().reset();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The scanner is stopped before the camera is released, and release happens only when a
        // camera is open.
        if (scanner != null) scanner.stop();
        if (cameraSource != null && cameraSource.getCamera() != null) {
            cameraSource.release();
        }
    }

    /**
     * Stops scanning and the preview without releasing the camera, so onResume can restart the
     * same source.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (scanner != null) scanner.stop();
        cameraPreview.stop();
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the grant results are forwarded; the request code and permission names are not
        // passed on.
        permissionHandler.onPermissionsResult(grantResults);
    }

    /**
     * Removes digits, then puts a space before each capital that follows another character and
     * adds a suffix. For example, ActiveAndPassive becomes "Active And Passive Liveness
     * Detection". Runs of capitals split only every other letter, so ABC gives "A BC".
     */
    public final String getScanMethodName(LivenessMode scanMethod) {
        return StringUtils.concat(
                scanMethod.name()
                        .replaceAll("\\d+", "")
                        .replaceAll("(.)([A-Z])", "$1 $2"),
                " Liveness Detection");
    }

}
