package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

/**
 * The offline passive scan's one phase: the passive capture on its own.
 */
public class LivenessDetectionPhase extends PassiveLivenessHandler {
    public LivenessDetectionPhase(VisionImageProcessor<List<FrameData>> processor, PassiveDetectorController handler,
                                  LocalizedTextProvider2 localizedTextProvider) {
        super(processor, handler, localizedTextProvider);
    }
}
