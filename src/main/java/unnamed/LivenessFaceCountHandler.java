/*
 * Frame handler for active liveness detection that checks how many faces a frame holds: exactly
 * one face is passed, with the bitmap, to a ScanThresholdProcessor for analysis, while zero or
 * several faces show a localized error message instead.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class LivenessFaceCountHandler extends FrameProcessorBase {

    public LocalizedTextProvider2 localizer;

    public LivenessFaceCountHandler(
            VisionImageProcessor<List<FrameData>> internalFaceDetector,
            EventListenerSet eventListeners,
            LocalizedTextProvider2 localizer
    ) {
        // The analyzer is fixed here as a new ScanThresholdProcessor, which the cast in
        // processResult relies on.
        super(internalFaceDetector, eventListeners, new ScanThresholdProcessor());
        this.localizer = localizer;
    }

    @Override
    public void processResult(
            Object model,
            Object faces,
            Bitmap imageAsBitmap
    ) throws ScanningException {
        ActiveLivenessDetectionModel livenessDetectionModel = (ActiveLivenessDetectionModel) model;
        List<FrameData> detectedFaces = (List<FrameData>) faces;

        if (!detectedFaces.isEmpty()) {
            if (detectedFaces.size() == 1) {
                // prepare() runs on every single-face frame, before the analyzer's handlers are
                // set.
                prepare();

                FaceAnalyzer scanner = (ScanThresholdProcessor) this.analyzer;
                // Handlers are replaced on each frame so they carry the current model; the error
                // handler gets the model, the result handler only this handler.
                scanner.errorHandler = new ErrorHandler(this, livenessDetectionModel);
                scanner.resultHandler = new ResultHandler(this);
                scanner.process(detectedFaces.get(0), imageAsBitmap);
            } else {
                try {
                    // If the message lookup throws, the exception is printed and swallowed, so no
                    // error is shown for that frame.
                    final String message = localizer.getMessage(com.evnefen.livenessdetection.localization.LocalizationText.MULTIPLE_FACE_DETECTED_ERROR_TEXT);
                    this.showError(message);
                } catch (com.evnefen.livenessdetection.LivenessException e) {
                    e.printStackTrace();
                }
            }
        } else {
            try {
                // Empty face lists take this path, with the same swallow-and-print handling of a
                // failed lookup.
                final String message = localizer.getMessage(com.evnefen.livenessdetection.localization.LocalizationText.NO_FACES_DETECTED_ERROR_TEXT);
                this.showError(message);
            } catch (com.evnefen.livenessdetection.LivenessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void release() {}
}
