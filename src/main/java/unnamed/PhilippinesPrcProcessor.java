/*
 * Passes each camera frame's detections and recognised text to a fresh PrcCardParser that fills
 * the shared card model. process reads the handler's manual-capture flag, gives the parser the
 * bitmap and a DocumentResultCallback, and parses the frame's bytes. When a frame has neither
 * detections nor text lines, the handler is told it is complete. The constructor prepares
 * BitmapCropper and keeps the handler as a CameraVisionProcessor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.ProfessionalRegulationCommissionCard.PhilippinesProfessionalRegulationCommissionCardModel;

import java.util.List;

public class PhilippinesPrcProcessor extends DetectionPipeline {
    public PhilippinesProfessionalRegulationCommissionCardModel model = new PhilippinesProfessionalRegulationCommissionCardModel();
    public CameraVisionProcessor resultHandler;

    @Override
    public void process(Object input, Object results, Bitmap bitmap) {
        PhilippinesProfessionalRegulationCommissionCardModel model = (PhilippinesProfessionalRegulationCommissionCardModel) input;
        Pair<ImageFrame, List<FrameData>> list = (Pair<ImageFrame, List<FrameData>>) results;
        // Read once per frame and copied into whichever parser is created.
        boolean manualCapture = resultHandler.manualCaptureListener.onManualCapture();

        // With at least one detection, the parser also gets the first detection's data; with none
        // but some text lines, it parses without that data.
        if (list.second.size() != 0) {
            PrcCardParser parser = new PrcCardParser(this.model);
            parser.finishRequested = manualCapture;
            parser.frameBitmap = bitmap;
            parser.frameData = list.second.get(0).data;
            parser.listener = new DocumentResultCallback(this);
            parser.parseCard(BitmapCropper.toBytes(list.first));
        } else if (!list.first.lines.isEmpty()) {
            PrcCardParser parser = new PrcCardParser(this.model);
            parser.finishRequested = manualCapture;
            parser.frameBitmap = bitmap;
            parser.listener = new DocumentResultCallback(this);
            parser.parseCard(BitmapCropper.toBytes(list.first));
        } else {
            // No detections and no text lines, so the frame finishes without parsing.
            resultHandler.onComplete();
        }
    }



    @Override
    public void reset() {

    }

    @Override
    public void pause() {
    }

    @Override
    public void onResult() {

    }

    public PhilippinesPrcProcessor(VisionImageProcessor resultHandler) {
        super(resultHandler);
        // BitmapCropper is prepared before any frame reaches process, which calls
        // BitmapCropper.toBytes.
        BitmapCropper.ensureLoaded();

        // This cast throws ClassCastException if the handler is not a CameraVisionProcessor.
        this.resultHandler = (CameraVisionProcessor) resultHandler;
    }
}
