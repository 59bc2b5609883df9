/*
 * Runs after the environment configuration loads. It builds a licensing configuration from the
 * activity's license key plus the credentials and endpoint addresses in the received
 * configuration. It then validates the license for the Biometrics SDK type, reporting outcomes to
 * success and failure listeners that hold the same activity.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.EvnefenLicensingConfiguration;
import com.evnefen.licensing.enums.SDKType;
import com.evnefen.livenessdetection.camera.LivenessDetectionScanningActivity;

public final class LicenseSetupListener implements EvnefenEnvironment.OnSuccessListener {

    public final LivenessDetectionScanningActivity activity;

    public LicenseSetupListener(LivenessDetectionScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(EnvironmentModel config) {

        LivenessDetectionScanningActivity sa = this.activity;

        // The license key comes from the activity's detection configuration, while every other
        // setting comes from the environment model.
        String licenseKey = sa.detection.getConfiguration().getLicense();

        EvnefenLicensingConfiguration slc = new EvnefenLicensingConfiguration.Builder(licenseKey)
                .setLicenseAuthUsername(config.licenseAuthUsername)
                .setLicenseAuthAPIKey(config.licenseAuthApiKey)
                .setAuthorizationURL(config.authorizationUrl)
                .setValidateLicenseURL(config.validateLicenseUrl)
                .setUpdateCountURL(config.updateCountUrl)
                .build();

        EvnefenLicensing licensing = EvnefenLicensing.getInstance(sa, slc);
        // Both listeners are attached before validateLicense is called, so they are in place when
        // validation starts.
        licensing.addOnSuccessListener(new LicenseSuccessListener(sa)).addOnFailureListener(new LicenseFailureListener(sa))
                .validateLicense(SDKType.Biometrics);
    }
}
