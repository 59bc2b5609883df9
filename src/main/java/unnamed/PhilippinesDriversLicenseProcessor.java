/*
 * Extracts driver's license fields from each frame. It asks the host whether a manual capture was
 * requested and takes the first detection's bounding box when one exists. If the frame has text,
 * it runs a back-side extractor with the model, bitmap, face box and a callback; otherwise it
 * tells the host it is complete. pause, reset and onResult do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Philippines.DriversLicense.PhilippinesDriversLicenseModel;

import java.util.List;

public class PhilippinesDriversLicenseProcessor extends DetectionPipeline {

    public final CameraVisionProcessor processorHost;

    public PhilippinesDriversLicenseProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);

        // The image processor passed in must be a CameraVisionProcessor, or this cast throws
        // ClassCastException.
        processorHost = (CameraVisionProcessor) imageProcessor;
    }

    @Override
    public void process(Object model, Object frames, Bitmap bitmap) {

        PhilippinesDriversLicenseModel parseModel = (PhilippinesDriversLicenseModel) model;
        Pair<ImageFrame, List<FrameData>> scanLines = (Pair<ImageFrame, List<FrameData>>) frames;

        boolean isManualCapture = processorHost.manualCaptureListener.onManualCapture();

        // Stays null when there are no detections, so the extractor can receive a null face box.
        Rect faceRect = null;

        if (scanLines.second.size() != 0) {
            faceRect = scanLines.second.get(0).boundingBox;
        }

        if (!scanLines.first.text.isEmpty()) {
            DriversLicenseExtractor extractor = new DriversLicenseExtractor(parseModel);

            extractor.side = DocumentSide.Back;
            // A manual capture sets forceComplete.
            extractor.forceComplete = isManualCapture;
            extractor.bitmap = bitmap;
            extractor.faceRect = faceRect;
            extractor.callback = new DriversLicenseCallback(this, parseModel);
            extractor.extractFields(ScanUtils.getTextLines(scanLines.first));
        } else {
            processorHost.onComplete();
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
