package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

/**
 * An active scan phase (FrameProcessorBase under the name its phases use), whose face tracker it holds as state.
 */
public abstract class DetectionProcessor extends FrameProcessorBase {
    public final FaceAnalyzer state;

    public DetectionProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer state) {
        super(detector, listeners, state);
        this.state = state;
    }
}
