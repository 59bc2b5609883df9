package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.scan.ScanPhaseList;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

public abstract class DetectionPipeline<T, J, O extends OverlayWrapperBase> {
    public long startTime = -1;
    public String message;
    public PhaseListener phaseListener;
    public J result;
    public StopListener stopListener;
    public CompletionListener completionListener;

    public O overlay;


    public VisionImageProcessor<T> processor;

    public DetectionPipeline(VisionImageProcessor<T> processor) {
        this.processor = processor;
        try {
            processor.addOnSuccessListener(new PipelineSuccessListener(this)).addOnFailureListener(new PipelineFailureListener(this));
        } catch (Exception e) {
            final ScanningException exception = new ScanningException(e.getLocalizedMessage());
            fail(exception);
        }
    }

    public abstract void onResult();

    public abstract void pause() throws ScanningException;

    public abstract void process(J model, T obj, Bitmap bitmap) throws ScanningException;

    public abstract void reset();

    public O getOverlay() {
        return null;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }


    public void setResult(J result) {
        this.result = result;
        if (stopListener != null) ((PhasePopListener)stopListener).phases.pop();
        onResult();
    }

    public void fail(final ScanningException exception) {
        final ScanningException valid =  new ScanningException(exception.getLocalizedMessage());
        ScanPhaseList scanPhaseList = ((PhaseErrorListener) phaseListener).scanPhaseList;
        int currentIndex = ScanPhaseList.currentIndex;
        scanPhaseList.onScanError(valid);
        onResult();
    }

    public interface PhaseListener {

    }

    public interface StopListener {

    }

    public interface CompletionListener {

    }
}
