/*
 * Runs the turn-head-right step of an active-passive liveness check. Each processed frame's face
 * list is handed to the base class's tracking, together with the TurnHeadRight action and a text
 * provider.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

/**
 * The active-passive scan's TurnHeadRight phase.
 */
public class TurnHeadRightScanPhase extends LivenessFlowHandler<FaceAnalyzer> {
    /**
     * Kept for process, which passes it to trackFaces on every frame.
     */
    public final LocalizedTextProvider2 localizer;

    public TurnHeadRightScanPhase(VisionImageProcessor<List<FrameData>> processor, ActivePassiveEventListenerSet listeners, LocalizedTextProvider2 localizer) {
        // The analyzer is built here with the yaw measure and the fixed bounds -25.0 and -8.0, so
        // every instance of this phase uses the same bounds.
        super(processor, listeners, new FaceAnalyzer(FaceAnalyzer.Measure.YAW, -25.0, -8.0));
        this.localizer = localizer;
    }

    @Override
    public void process(ActivePassiveLivenessDetectionModel model, List<FrameData> faces, Bitmap bitmap) throws ScanningException {
        trackFaces(model, faces, bitmap, ActivePassiveLivenessDetectionAction.TurnHeadRight, localizer);
    }
}
