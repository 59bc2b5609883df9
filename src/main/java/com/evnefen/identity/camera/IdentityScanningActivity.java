/*
 * Runs one identity-document scan. onCreate reads the language, document and settings from the
 * built EvnefenIdentity, looks up the views, posts a 5-second TimeoutTask and requests environment
 * data, and the callbacks it registers are given this activity. setUpCamera opens a CameraSource
 * sized for the document and attaches a document-specific scanner whose success and failure
 * callbacks also hold this activity. failScan sends a failure audit on a background thread and
 * fires the matching scanner's failure listener, the back key fires its cancel listener, and both
 * end in finish(). The preview and help message follow onPause/onResume, and onDestroy releases
 * the camera and clears both handlers.
 */
package com.evnefen.identity.camera;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.camera.camera.CameraSourcePreview;
import com.evnefen.camera.camera.detectors.CameraSettings;
import com.evnefen.camera.enums.CameraFacing;
import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.identity.IdentityScanner;
import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.identity.UnsupportedLanguageException;
import com.evnefen.identity.enums.Document;
import com.evnefen.identity.enums.DocumentType;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.livenessdetection.models.networkingModels.AuditRequestModel;
import com.evnefen.identity.overlays.OverlayWrapper;
import com.jalmevex.mobile.R;

import unnamed.BaseScanner;
import unnamed.AuditRequestTask;
import unnamed.BitmapCropper;
import unnamed.CaptureClickListener;
import unnamed.EnvironmentFailureCallback;
import unnamed.HelpMessageTask;
import unnamed.IdentityHolder;
import unnamed.LocalizedTextProvider;
import unnamed.OverlayListener;
import unnamed.PermissionHandler;
import unnamed.ScanFailureCallback;
import unnamed.ScanSuccessCallback;
import unnamed.EvnefenEnvironmentCallback;
import unnamed.TimeoutTask;

public class IdentityScanningActivity extends AppCompatActivity
{

    public static final int DEFAULT_CODE = 0;

    /**
     * Carries the delayed help message posted in onResume; it is cleared in onPause and onDestroy,
     * so a pending message does not outlive a pause or destruction.
     */
    public final Handler handler           = new Handler();
    public CameraSourcePreview cameraPreview;
    /**
     * Stays null until setUpCamera succeeds; onResume and onDestroy check for null before using
     * it.
     */
    public CameraSource        cameraSource = null;

    public FrameLayout captureButton;
    public ProgressBar progressBar;

    public OverlayWrapper          overlayWrapper;
    public LocalizedTextProvider   messageProvider;
    public PermissionHandler       permissionHandler      = new PermissionHandler();
    private final Handler          timeoutHandler         = new Handler();


    /**
     * Set in onCreate; buildAuditRequest subtracts it from the current time to report execution
     * time.
     */
    public long startTimeMillis;
    public long timestampMillis = 0L;
    /**
     * These final fields are read once, when the activity is instantiated. Later changes to the
     * built EvnefenIdentity are not seen by this instance.
     */
    public final EvnefenIdentity identity = EvnefenIdentity.getBuiltInstance();
    public final Document selectedDocument = EvnefenIdentity.getBuiltInstance().getSelectedDocument();
    public final boolean manualCaptureEnabled = EvnefenIdentity.getBuiltInstance().getConfiguration().isEnableManualCapture();

    /**
     * Reports a failed scan and closes the activity: the audit request carrying the exception's
     * localized message goes out on a new thread, the failure listener of the scanner for the
     * selected document type is called once and cleared, and finish() runs even if that lookup
     * throws.
     */
    public void failScan(IdentityException identityException) {
        IdentityHolder holder = new IdentityHolder();
        new Thread(new AuditRequestTask(holder, getApplicationContext(), this.buildAuditRequest(false, identityException.getLocalizedMessage()))).start();

        // Notify the failure listener of the scanner that belongs to the selected document type
        try {
            notifyListener: {
                IdentityScanner scanner;
                // A null type falls back to documentScanner; ordinals 0, 1, 3 and 4 pick their
                // scanners, and any other ordinal, such as 2, leaves the labeled block without
                // notifying anyone.
                DocumentType documentType = identity.selectedDocumentType;
                if (documentType == null) {
                    scanner = identity.documentScanner;
                } else {
                    switch (documentType.ordinal()) {
                        case 0:
                            scanner = identity.idCardScanner;
                            break;
                        case 1:
                            scanner = identity.passportScanner;
                            break;
                        case 3:
                            scanner = identity.driversLicenseScanner;
                            break;
                        case 4:
                            scanner = identity.greenBookScanner;
                            break;
                        default:
                            break notifyListener;
                    }
                }

                IdentityScanner.OnFailureListener failureListener = scanner.failureListener;
                if (failureListener != null) {
                    failureListener.onFailure(identityException);
                    // Clearing the listener means a later failScan for the same scanner does not
                    // call it again.
                    scanner.failureListener = null;
                }
            }
        }
        catch(Exception e) {
            // An exception from the lookup or the listener is logged and swallowed so that
            // finish() below still runs.
            Log.e("EvnefenIdentity", "Evnefen Identity Init Error!", e);
        }

        finish();
    }

    /**
     * Creates the camera and the scanner for selectedDocument; any exception becomes an
     * IdentityException passed to failScan, which closes the activity.
     */
    public final void setUpCamera() {
        try {
            // Some documents are scanned at a higher resolution
            switch (selectedDocument.ordinal()) {
                case 8:
                case 11:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                    cameraSource = CameraSource.createCamera(this, cameraPreview, identity.getConfiguration().getCameraFacing().ordinal() != 0 ? CameraFacing.Back : CameraFacing.Front, 1920, 1080, new CameraSettings.Builder().setDelayStart(0).setFocusCountThreshold(25).setEnableManualCapture(manualCaptureEnabled).build());
                    break;

                default:
                    cameraSource = CameraSource.createCamera(this, cameraPreview, identity.getConfiguration().getCameraFacing().ordinal() != 0 ? CameraFacing.Back : CameraFacing.Front, 1280, 720, new CameraSettings.Builder().setDelayStart(0).setFocusCountThreshold(25).setEnableManualCapture(manualCaptureEnabled).build());
            }

            overlayWrapper.overlayListener = new OverlayListener(this);
            BaseScanner scanner = this.selectedDocument.createScanner(this, cameraSource, overlayWrapper, captureButton, progressBar, this);

            // Success Callback
            scanner.successListener = new ScanSuccessCallback(this);

            // Failure Callback
            scanner.scanErrorListener = new ScanFailureCallback(this);
        }
        catch(Exception e) {
            failScan(new IdentityException(e.getLocalizedMessage()));
        }
    }

    /**
     * Sets the correlation ID only when one is configured, then either a success text or the
     * failure reason depending on scanStatus, plus the name from formatDocumentName, the time
     * elapsed since onCreate, the device model and the SDK level.
     */
    public final AuditRequestModel buildAuditRequest(boolean scanStatus, String failureReason) {
        AuditRequestModel auditRequestModel = new AuditRequestModel();
        long executionTime = System.currentTimeMillis() - this.startTimeMillis;

        if(EvnefenIdentity.getBuiltInstance().getConfiguration().getCorrelationID() != null) {
            auditRequestModel.setCorrelationID(this.identity.getConfiguration().getCorrelationID());
        }

        if(scanStatus) {
            auditRequestModel.setFeatureResult(this.formatDocumentName(selectedDocument) + " scan successful.");
        }
        else {
            auditRequestModel.setFeatureFailureReason(failureReason);
        }

        auditRequestModel.setSuccessfulScan(scanStatus);
        auditRequestModel.setFeature(this.formatDocumentName(selectedDocument));
        auditRequestModel.setExecutionTimeMillis(executionTime);

        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Avoids repeating the maker: manufacturer "abc" with model "ABC 5" matches
        // case-insensitively and stores capitalize("ABC 5"), while model "Z9" stores
        // capitalize("abc") + " Z9".
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            auditRequestModel.setPhoneModel(BitmapCropper.capitalize(model));
        } else {
            auditRequestModel.setPhoneModel(BitmapCropper.capitalize(manufacturer) + " " + model);
        }

        auditRequestModel.setOSVersion(String.valueOf(Build.VERSION.SDK_INT));

        return auditRequestModel;
    }

    @Override
    public void onCreate(Bundle icicle)
    {
        super.onCreate(icicle);
        setContentView(R.layout.identity_scanning_activity_layout);

        try {
            // An unsupported language is only printed, and messageProvider then stays null.
            messageProvider = new LocalizedTextProvider(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage());
        }
        catch(UnsupportedLanguageException e) {
            e.printStackTrace();
        }

        this.startTimeMillis = System.currentTimeMillis();

        // With no document for the chosen type and country the scan fails at once, and returning
        // here skips the view lookup, the timeout and the environment request.
        if(selectedDocument == null) {
            Enum<?> docType = this.identity.getSelectedDocumentType();
            Enum<?> selectedCountry = this.identity.getSelectedCountry();
            failScan(new IdentityException(docType.toString() + " from " + selectedCountry.toString() + " not yet supported."));
            return;
        }

        captureButton = findViewById(R.id.imageCaptureButton);
        progressBar = findViewById(R.id.progressbar);

        // This timeout is posted on its own Handler, not on the handler field.
        timeoutHandler.postDelayed(new TimeoutTask(this), 5000);

        cameraPreview = findViewById(R.id.preview);
        overlayWrapper = findViewById(R.id.overlayWrapper);

        // Process environment data
        EvnefenEnvironment.getInstance(this).addOnSuccessListener(new EvnefenEnvironmentCallback(this))
                .addOnFailureListener(new EnvironmentFailureCallback(this)).getEnvironmentData(EvnefenIdentity.getBuiltInstance().getConfiguration().getEnvironmentKey());
        
        captureButton.setOnClickListener(new CaptureClickListener(this));
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        // Release the CameraSource
        if(cameraSource != null && cameraSource.getCamera() != null) {
            cameraSource.release();
        }

        // Drops any pending tasks on the handlers so none run after destruction.
        handler.removeCallbacksAndMessages(null);
        // timeoutHandler is cleared only here and not in onPause, so the timeout posted in
        // onCreate can still fire while the activity is paused.
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press fires the selected scanner's cancel listener once, using the same type
        // lookup as failScan, then finishes the activity and still passes the event to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Notify the cancel listener of the scanner that belongs to the selected document type
            try {
                notifyListener: {
                    IdentityScanner scanner;
                    DocumentType documentType = identity.selectedDocumentType;
                    if (documentType == null) {
                        scanner = identity.documentScanner;
                    } else {
                        switch (documentType.ordinal()) {
                            case 0:
                                scanner = identity.idCardScanner;
                                break;
                            case 1:
                                scanner = identity.passportScanner;
                                break;
                            case 3:
                                scanner = identity.driversLicenseScanner;
                                break;
                            case 4:
                                scanner = identity.greenBookScanner;
                                break;
                            default:
                                break notifyListener;
                        }
                    }

                    IdentityScanner.OnCancelListener cancelListener = scanner.cancelListener;
                    if (cancelListener != null) {
                        cancelListener.onCancel();
                        scanner.cancelListener = null;
                    }
                }
            }
            catch(Exception e) {
                Log.e("EvnefenIdentity", "Evnefen Identity Init Error!", e);
            }
            this.finish();
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Only the help-message handler is cleared here; the preview is restarted through
        // cameraSource in onResume.
        cameraPreview.stop();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();

        // Skipped while setUpCamera has not yet created a camera.
        if (cameraSource != null)
        {
            cameraSource.startCameraSource(cameraPreview);
        }

        try {
            // The text is resolved even when help messages are disabled; the task is posted only
            // when they are enabled, and because onPause clears the handler, each resume restarts
            // the full 10-second wait.
            String helpMessageText = messageProvider.resolver.getText(ScanMessageKey.HELPER_MESSAGE_TEXT);
            HelpMessageTask helpMessageTask = new HelpMessageTask(this, helpMessageText);

            if(identity.getConfiguration().isEnableHelpMessage()){
                handler.postDelayed(helpMessageTask, 10000);
            }

        }
        catch(UnsupportedLanguageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the grant results are forwarded; the request code and permission names are not
        // used.
        permissionHandler.handleResult(grantResults);
    }

    /**
     * Strips digit runs and puts a space before each capital that follows another character, so a
     * name AbcIdCard2 splits to AbcIdCard and becomes "Abc Id Card"; matches do not overlap, so
     * ABC becomes "A BC".
     */
    public final String formatDocumentName(Document document) {
        String[] tokens = document.name().split("\\d+");
        String replacedName = "";
        for(String s : tokens)
            replacedName += s;

        // Put a space in between camelCase
        return replacedName.replaceAll("(.)([A-Z])", "$1 $2");
    }
}
