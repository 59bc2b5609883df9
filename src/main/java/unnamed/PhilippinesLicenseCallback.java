package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;

import java.util.Objects;

/**
 * Attaches the front side's images to the driver's licence read from it and makes it the first
 * phase's result; the back phase merges into it.
 */
public final class PhilippinesLicenseCallback implements BaseDocumentProcessor.ImageCallback {
    public final PhilippinesDriversLicensePhase phase;

    public PhilippinesLicenseCallback(PhilippinesDriversLicensePhase phase) {
        this.phase = phase;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline pipeline = this.phase;
        PhilippinesDriversLicenseModel model = (PhilippinesDriversLicenseModel) obj;
        Objects.requireNonNull(pipeline);
        model.setDocumentImages(bitmap, rect);
        pipeline.setResult(model);
    }
}
