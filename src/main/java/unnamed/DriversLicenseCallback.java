/*
 * Completes the back-side step of a Philippine driver's license capture. The new model receives
 * the back images, then merges in data from the model captured earlier, and the combined model is
 * passed to the processor as its result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;

import java.util.Objects;

public final class DriversLicenseCallback implements BaseDocumentProcessor.ImageCallback {
    /**
     * Model from the earlier capture step; it is merged into the new result on each callback.
     */
    public final PhilippinesDriversLicenseModel previousModel;
    public final PhilippinesDriversLicenseProcessor processor;

    public DriversLicenseCallback(PhilippinesDriversLicenseProcessor philippinesDriversLicenseProcessor, PhilippinesDriversLicenseModel philippinesDriversLicenseModel) {
        this.previousModel = philippinesDriversLicenseModel;
        this.processor = philippinesDriversLicenseProcessor;
    }

    @Override
    public final void onResult(Object obj, Bitmap bitmap, Rect rect) {
        DetectionPipeline detectionPipeline = this.processor;
        PhilippinesDriversLicenseModel philippinesDriversLicenseModel = this.previousModel;
        PhilippinesDriversLicenseModel philippinesDriversLicenseModel2 = (PhilippinesDriversLicenseModel) obj;
        // Throws NullPointerException when no processor was supplied, before the new model is
        // changed.
        Objects.requireNonNull(detectionPipeline);
        philippinesDriversLicenseModel2.setDocumentBackImages(bitmap, rect);
        // The merge runs after the back images are set, so the result carries both the new images
        // and the earlier data.
        philippinesDriversLicenseModel2.merge(philippinesDriversLicenseModel, 3);
        detectionPipeline.setResult(philippinesDriversLicenseModel2);
    }
}
