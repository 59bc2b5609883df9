/*
 * Callback that acts on a boolean outcome for a captured bitmap. On true, it builds a
 * LicenseResultHandler whose action is a StartLivenessAction over the stored detection and bitmap.
 * It then asks the licensing client to validate for biometrics, with success and failure listeners
 * sharing that handler. On false, it sends a single-image failure to the stored detection.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.EvnefenLicensingConfiguration;
import com.evnefen.licensing.enums.SDKType;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

public final class LivenessLicenseCheck implements LicenseCallbacks.LicenseCallback {
    public final EvnefenLivenessDetection liveness;
    public final Bitmap bitmap;

    public LivenessLicenseCheck(EvnefenLivenessDetection liveness, Bitmap bitmap1) {
        this.liveness = liveness;
        this.bitmap = bitmap1;
    }

    @Override 
    public final void onLicenseChecked(boolean z) {
        EvnefenLivenessDetection detection = this.liveness;
        Bitmap image = this.bitmap;
        EvnefenLivenessDetection current = EvnefenLivenessDetection.builtInstance;
        if (z) {
            // Online: validate the license before continuing with the captured image.
            LicenseResultHandler handler = new LicenseResultHandler();
            handler.action = new StartLivenessAction(detection, image);
            Context applicationContext = detection.getApplicationContext();
            // The license string comes from the built instance's configuration, not from the
            // stored detection object.
            String license = EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLicense();
            EvnefenLicensing.getInstance(applicationContext, new EvnefenLicensingConfiguration.Builder(license).build())
                    .addOnSuccessListener(new LicenseSuccessListener(handler)).addOnFailureListener(new LicenseFailureListener(handler))
                    .validateLicense(SDKType.Biometrics);
        } else {
            detection.dispatchSingleImageFailure(new LivenessDetectionException("Internet connection required"));
        }
    }
}
