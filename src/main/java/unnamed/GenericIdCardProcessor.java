/*
 * Runs the generic ID card's front-side reading on each camera frame. process hands the frame's
 * text lines, the bitmap and the manual-capture flag to a new SideAwareScanner. When the scanner
 * reports a card, the card gets the frame image and region, and setResult makes it the pipeline's
 * result.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel;

import java.util.List;

/**
 * First phase of the generic ID card: SideAwareScanner reads the front side's text, and the card
 * with the front images becomes the phase's result.
 */
public class GenericIdCardProcessor extends DetectionPipeline {

    public final CameraVisionProcessor cameraProcessor;
    public final LocalizedTextProvider textProvider;

    public GenericIdCardProcessor(VisionImageProcessor processor, LocalizedTextProvider textProvider) {
        super(processor);
        // The cast requires the given processor to be a CameraVisionProcessor, and its manual
        // capture listener is asked on every frame.
        this.cameraProcessor = (CameraVisionProcessor) processor;
        this.textProvider = textProvider;
    }

    @Override
    public void process(Object model, Object detections, Bitmap bitmap) {
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) detections;
        // A new scanner is made per frame, so its fields are set afresh each time.
        SideAwareScanner scanner = new SideAwareScanner();
        scanner.currentBitmap = bitmap;
        // This is read on each frame rather than once, so the scanner sees the listener's current
        // answer.
        scanner.isManualCapture = cameraProcessor.manualCaptureListener.onManualCapture();
        // The images are attached before setResult, so the result already carries them.
        scanner.captureListener = new BaseDocumentProcessor.ImageCallback() {
            @Override
            public void onResult(Object card, Bitmap image, Rect rect) {
                ((GenericIDCardModel) card).setDocumentImages(image, rect);
                setResult(card);
            }
        };
        scanner.scanResults(BitmapCropper.extractLines(pair.first));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
