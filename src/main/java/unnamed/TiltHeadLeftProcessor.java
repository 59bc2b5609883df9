/*
 * Runs the active scan's TiltHeadLeft phase, tracking each frame's faces against a roll analyzer
 * built here.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

/**
 * The active scan's TiltHeadLeft phase.
 */
public class TiltHeadLeftProcessor extends FrameProcessorBase {
    public TiltHeadLeftProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, LocalizedTextProvider2 localizer) {
        // The analyzer checks roll against the bounds -15.0 and -5.0, so -10 lies between them and
        // -3 or 0 lies outside.
        super(detector, listeners, new FaceAnalyzer(FaceAnalyzer.Measure.ROLL, -15.0, -5.0), localizer);
    }

    @Override
    public void processFrame(Object model, Object faces, Bitmap bitmap) throws ScanningException {
        // Model and faces arrive untyped and pass on unchanged, tagged with the TiltHeadLeft
        // action.
        trackFaces(model, faces, bitmap, ActiveLivenessDetectionAction.TiltHeadLeft);
    }
}
