/*
 * Turns a detector failure into a scan failure of its phase.
 */
package unnamed;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * A detector's failure fails the phase.
 */
public final class PipelineFailureListener implements VisionImageProcessor.onFailureListener {
    public final DetectionPipeline pipeline;

    public PipelineFailureListener(DetectionPipeline pipeline) {
        this.pipeline = pipeline;
    }

    @Override
    public void onFailure(Exception exception) {
        // Only the localized message is carried over; the original exception's type and stack are
        // not passed on.
        pipeline.fail(new ScanningException(exception.getLocalizedMessage()));
    }
}
