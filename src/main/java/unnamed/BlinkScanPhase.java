/*
 * Runs the active-passive scan's blink step through LivenessFlowHandler, with an eye analyzer set
 * up the same way as the active scan's blink phase. Each frame's faces go to trackFaces together
 * with the Blink action and this phase's localizer.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.livenessdetection.models.livenessDetectionModels.ActivePassiveLivenessDetectionModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

/**
 * The active-passive scan's Blink phase.
 */
public class BlinkScanPhase extends LivenessFlowHandler<FaceAnalyzer> {
    /**
     * The base constructor takes no localizer, so the phase keeps it here and passes it to
     * trackFaces for each frame.
     */
    public final LocalizedTextProvider2 localizer;

    public BlinkScanPhase(VisionImageProcessor<List<FrameData>> processor, ActivePassiveEventListenerSet listeners, LocalizedTextProvider2 localizer) {
        super(processor, listeners, new FaceAnalyzer(FaceAnalyzer.Measure.EYES, 0.2, 0.7));
        this.localizer = localizer;
    }

    @Override
    public void process(ActivePassiveLivenessDetectionModel model, List<FrameData> faces, Bitmap bitmap) throws ScanningException {
        // The faces already arrive as a List of FrameData, so they are tracked without a cast.
        trackFaces(model, faces, bitmap, ActivePassiveLivenessDetectionAction.Blink, localizer);
    }
}
