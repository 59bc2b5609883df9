/*
 * Runs once the environment loads successfully. It builds a licensing configuration from the
 * scanning activity's license key and from the credentials and endpoint URLs in the
 * EnvironmentModel. It then validates the license for the Identity SDK type, reporting back to the
 * same activity through LicensingSuccessListener or LicenseFailureHandler.
 */
package unnamed;

import com.evnefen.environment.EvnefenEnvironment;
import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.EvnefenLicensingConfiguration;
import com.evnefen.licensing.enums.SDKType;

public final class EvnefenEnvironmentCallback implements EvnefenEnvironment.OnSuccessListener {

    @Override
    public final void onSuccess(EnvironmentModel data) {
        final IdentityScanningActivity activity = this.activity;
        String license = activity.identity.getConfiguration().getLicense();
        EvnefenLicensingConfiguration.Builder builder = new EvnefenLicensingConfiguration.Builder(license)
                .setLicenseAuthUsername(data.licenseAuthUsername)
                .setLicenseAuthAPIKey(data.licenseAuthApiKey)
                .setAuthorizationURL(data.authorizationUrl)
                .setValidateLicenseURL(data.validateLicenseUrl)
                .setUpdateCountURL(data.updateCountUrl);
        // Both listeners are attached before validateLicense starts the check.
        EvnefenLicensing.getInstance(activity, builder.build())
                .addOnSuccessListener(new LicensingSuccessListener(activity))
                .addOnFailureListener(new LicenseFailureHandler(activity))
                .validateLicense(SDKType.Identity);
    }

    public final IdentityScanningActivity activity;

    public EvnefenEnvironmentCallback(IdentityScanningActivity activity) {
        this.activity = activity;
    }
}
