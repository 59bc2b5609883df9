/*
 * Feeds each frame's faces to the shared face tracking, tagged with the TurnHeadRight action.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

/**
 * The active scan's TurnHeadRight phase.
 */
public class LivenessSession extends FrameProcessorBase {
    public LivenessSession(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, LocalizedTextProvider2 localizer) {
        // The yaw limits are LivenessDetector's 25 and 8 with the sign flipped, so this phase
        // follows the opposite turn of the head.
        super(detector, listeners, new FaceAnalyzer(FaceAnalyzer.Measure.YAW, -25.0, -8.0), localizer);
    }

    @Override
    public void processFrame(Object model, Object faces, Bitmap bitmap) throws ScanningException {
        trackFaces(model, faces, bitmap, ActiveLivenessDetectionAction.TurnHeadRight);
    }
}
