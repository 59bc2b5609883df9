package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

/**
 * An active scan phase (FrameProcessorBase under the name its phases use), whose face tracker it holds as scanner.
 */
public abstract class BaseLivenessProcessor extends FrameProcessorBase {
    public final FaceAnalyzer scanner;

    public BaseLivenessProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer scanner) {
        super(detector, listeners, scanner);
        this.scanner = scanner;
    }
}
