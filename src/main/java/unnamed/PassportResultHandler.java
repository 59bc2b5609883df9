/*
 * Pipeline stage that takes a pair of a recognised-text ImageFrame and a list of FrameData for
 * each frame and passes the text lines to a new PassportScanService. When both the list and the
 * text are non-empty, the first FrameData's bounds go to the service as the frame. With text but
 * an empty list, no frame is set. With no text lines, the processor's onComplete is called.
 * onResult, pause and reset do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.Passport.PhilippinesPassportModel;

import java.util.List;

public class PassportResultHandler extends DetectionPipeline {
    public final CameraVisionProcessor processor5;

    public PassportResultHandler(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        BitmapCropper.initialize();
        // The processor must be a CameraVisionProcessor; any other VisionImageProcessor fails with
        // ClassCastException when the handler is built.
        processor5 = (CameraVisionProcessor) visionImageProcessor;
    }

    @Override
    public void onResult() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void process(Object model, Object result, Bitmap bitmap) {
        PhilippinesPassportModel passportWrapper = (PhilippinesPassportModel) model;
        Pair<ImageFrame, List<FrameData>> data = (Pair<ImageFrame, List<FrameData>>) result;

        // The manual-capture flag is read once per frame from the processor's listener and copied
        // into whichever service is created.
        boolean manualCaptureMode = processor5.manualCaptureListener.onManualCapture();

        // Only the first FrameData's bounds are used, even when the list holds several.
        if (data.second.size() != 0 && !data.first.lines.isEmpty()) {
            PassportScanService paspassportParser = new PassportScanService();
            paspassportParser.manualCapture = manualCaptureMode;
            paspassportParser.bitmap = bitmap;
            paspassportParser.frame = data.second.get(0).bounds;
            // A fresh service and a DocumentResultCallback built with this handler are created for
            // every frame that has text.
            paspassportParser.callback = new DocumentResultCallback(this);
            paspassportParser.processScanResults(BitmapCropper.toTextLines(data.first));
        } else if (!data.first.lines.isEmpty()) {
            PassportScanService paspassportParser = new PassportScanService();
            paspassportParser.manualCapture = manualCaptureMode;
            paspassportParser.bitmap = bitmap;
            paspassportParser.callback = new DocumentResultCallback(this);
            paspassportParser.processScanResults(BitmapCropper.toTextLines(data.first));
        } else {
            // Reached only when the frame holds no text lines, whatever the FrameData list
            // contains.
            processor5.onComplete();
        }
    }

}
