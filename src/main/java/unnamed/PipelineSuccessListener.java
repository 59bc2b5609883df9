package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * Hands each frame's detections to the phase, with the result the scan has gathered so far.
 */
public final class PipelineSuccessListener implements VisionImageProcessor.onSuccessListener {
    public final DetectionPipeline pipeline;

    public PipelineSuccessListener(DetectionPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object detections, Bitmap image) {
        try {
            pipeline.process(pipeline.result, detections, image);
        } catch (ScanningException e) {
            pipeline.fail(e);
        }
    }
}
