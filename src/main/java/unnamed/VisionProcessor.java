package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

/**
 * An active scan phase (FrameProcessorBase under the name its phases use; its frames come to process), whose face tracker it holds as processor.
 */
public abstract class VisionProcessor extends FrameProcessorBase {
    public final FaceAnalyzer processor;

    public VisionProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer processor) {
        super(detector, listeners, processor);
        this.processor = processor;
    }
}
