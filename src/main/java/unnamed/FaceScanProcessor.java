package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

/**
 * An active scan phase (FrameProcessorBase under the name its phases use; its frames come to onDetected), whose face tracker it holds as livenessProcessor.
 */
public abstract class FaceScanProcessor extends FrameProcessorBase {
    public final FaceAnalyzer livenessProcessor;

    public FaceScanProcessor(VisionImageProcessor<List<FrameData>> detector, EventListenerSet listeners, FaceAnalyzer livenessProcessor) {
        super(detector, listeners, livenessProcessor);
        this.livenessProcessor = livenessProcessor;
    }

    @Override
    public void processResult(Object model, Object faces, android.graphics.Bitmap bitmap) throws com.evnefen.scanplan.scan.exceptions.ScanningException {
        onDetected(model, faces, bitmap);
    }

    public abstract void onDetected(Object model, Object faces, android.graphics.Bitmap bitmap) throws com.evnefen.scanplan.scan.exceptions.ScanningException;

    public abstract void onFinished();

    @Override
    public void release() {
        onFinished();
    }
}
