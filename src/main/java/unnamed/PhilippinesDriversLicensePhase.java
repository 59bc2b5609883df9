/*
 * Runs the scan phase for the front of a Philippine driver's licence. For each camera frame, it
 * hands the text lines to a new DriversLicenseExtractor built on one shared model.
 * PhilippinesLicenseCallback then attaches the images and sets the phase's result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;

import java.util.List;

public class PhilippinesDriversLicensePhase extends DetectionPipeline {

    /**
     * This is the processor passed to the constructor, cast once so the manual-capture listener
     * and onComplete can be reached.
     */
    public CameraVisionProcessor visionProcessor;
    /**
     * The same instance is given to every frame's extractor.
     */
    public PhilippinesDriversLicenseModel licenseModel;

    public PhilippinesDriversLicensePhase(VisionImageProcessor processor) {
        super(processor);
        licenseModel = new PhilippinesDriversLicenseModel();
        // BitmapCropper is initialised before any frame is processed.
        BitmapCropper.initialize();
        visionProcessor = (CameraVisionProcessor)processor;
    }

    @Override
    public void process(Object plzxVar, Object obj, Bitmap bitmap) {
        PhilippinesDriversLicenseModel model = (PhilippinesDriversLicenseModel)plzxVar;
        Pair frameData = (Pair)obj;
        // The listener is asked once per frame, and its answer becomes the extractor's
        // forceComplete.
        boolean cancelCallback = visionProcessor.manualCaptureListener.onManualCapture();
        // A non-empty second list means a region was found, and its first bounds become faceRect.
        if (((List) frameData.second).size() != 0) {
            DriversLicenseExtractor zz = new DriversLicenseExtractor(licenseModel);
            zz.side = DocumentSide.Front;
            zz.forceComplete = cancelCallback;
            zz.bitmap = bitmap;
            zz.faceRect = ((FrameData) ((List) frameData.second).get(0)).bounds;
            zz.callback = new PhilippinesLicenseCallback(this);
            zz.extractFields(BitmapCropper.extractLines((ImageFrame)frameData.first));
        } else if (!((ImageFrame)frameData.first).lines.isEmpty()) {
            DriversLicenseExtractor zz = new DriversLicenseExtractor(licenseModel);
            zz.side = DocumentSide.Front;
            zz.forceComplete = cancelCallback;
            zz.bitmap = bitmap;
            zz.callback = new PhilippinesLicenseCallback(this);
            zz.extractFields(BitmapCropper.extractLines((ImageFrame)frameData.first));
        } else {
            // A frame with no region and no text lines only signals onComplete.
            visionProcessor.onComplete();
        }
    }


    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onResult() {

    }
}
