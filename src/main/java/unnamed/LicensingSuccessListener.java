/*
 * Continues camera setup in an IdentityScanningActivity once a licensing check returns. A valid
 * licence leads to a permission check, and the camera is set up at once only when checkPermissions
 * returns true. An invalid licence fails the scan with an IdentityException carrying the licence's
 * reason.
 */
package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.licensing.EvnefenLicensing;
import com.evnefen.licensing.models.LicensingModel;

import java.util.Objects;

public final class LicensingSuccessListener implements EvnefenLicensing.onSuccessListener {

    public final IdentityScanningActivity activity;

    public LicensingSuccessListener(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(LicensingModel licensingModel) {
        IdentityScanningActivity activity = this.activity;
        Objects.requireNonNull(activity);
        if (licensingModel.isValid()) {
            String[] permissions = activity.identity.getConfiguration().getPermissions();
            if (activity.permissionHandler.checkPermissions(activity, permissions, new PermissionResultListener(activity))) {
                activity.setUpCamera();
            }
        } else {
            activity.failScan(new IdentityException(licensingModel.getReason()));
        }
    }
}
