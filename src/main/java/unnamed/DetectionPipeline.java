/*
 * Base class for one scan phase that receives detections from a VisionImageProcessor. The
 * constructor attaches success and failure listeners to the processor, and any exception thrown
 * while attaching is sent through fail. A phase finishes through setResult, which stores the
 * result, pops the phase from the stop listener's phases and calls onResult. fail reports the
 * error to the ScanPhaseList behind phaseListener and then also calls onResult.
 */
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
            // Both listeners take this phase, so processor outcomes come back to this object.
            processor.addOnSuccessListener(new PipelineSuccessListener(this)).addOnFailureListener(new PipelineFailureListener(this));
        } catch (Exception e) {
            // Only the localized message of the original exception is carried into the
            // ScanningException.
            final ScanningException exception = new ScanningException(e.getLocalizedMessage());
            fail(exception);
        }
    }

    public abstract void onResult();

    public void pause() throws ScanningException {
    }

    /**
     * A phase takes each frame's detections under one of two names: process, or processFrame.
     */
    public void process(J model, T obj, Bitmap bitmap) throws ScanningException {
        // By default, process forwards to processFrame, so a subclass can override either one.
        processFrame(model, obj, bitmap);
    }

    public void processFrame(Object model, Object obj, Bitmap bitmap) throws ScanningException {
    }

    /**
     * Runs when the phase reaches the head of its list.
     */
    public void initialize() throws ScanningException {
    }

    public abstract void reset();

    public O getOverlay() {
        return null;
    }

    public String getMessage() {
        // A null message is reported as an empty string, so callers never get null from this
        // method.
        return message == null ? "" : message;
    }


    public void setResult(J result) {
        this.result = result;
        // The listener is cast to StopListenerImpl, so any other implementation throws
        // ClassCastException here. The pop happens before onResult runs.
        if (stopListener != null) ((StopListenerImpl)stopListener).phases.pop();
        onResult();
    }

    public void fail(final ScanningException exception) {
        // A new exception is built from the localized message alone, so the cause and stack of the
        // one passed in are not forwarded.
        final ScanningException valid =  new ScanningException(exception.getLocalizedMessage());
        ScanPhaseList scanPhaseList = ((PhaseListenerImpl) phaseListener).scanPhaseList;
        int currentIndex = ScanPhaseList.currentIndex;
        // The error is reported before onResult runs, mirroring the order in setResult.
        scanPhaseList.onScanError(valid);
        onResult();
    }

    /**
     * These listener interfaces declare no methods; the code reaches their behaviour by casting to
     * concrete classes.
     */
    public interface PhaseListener {

    }

    public interface StopListener {

    }

    public interface CompletionListener {

    }
}
