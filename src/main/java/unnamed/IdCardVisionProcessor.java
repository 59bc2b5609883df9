/*
 * Vision processor that runs a text detector on camera images and passes the outcomes to listeners
 * stored by its add methods. detectInImage gives each InputImage to the detector created with the
 * instance. onSuccess, onFailure, onManualCapture and onPause forward to the stored listeners.
 * onStart and onComplete post runnables to the activity's UI thread. Each setter replaces the
 * previous listener rather than adding another.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.camera.processors.VisionProcessorBase;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

public class IdCardVisionProcessor extends VisionProcessorBase {
    public VisionImageProcessor.onSuccessListener<ImageFrame> successListener;
    public VisionImageProcessor.onFailureListener failureListener;
    /**
     * Manual capture and pause start with default listeners, so those callbacks work before any
     * setter is called. The success and failure listeners start as null, so onSuccess and
     * onFailure throw NullPointerException until they are set.
     */
    public VisionImageProcessor.OnManualCaptureListener manualCaptureListener = ManualCaptureDisabled.INSTANCE;
    public VisionImageProcessor.OnPauseListener pauseListener = NoOpPauseListener.INSTANCE;
    /**
     * Created together with each instance, whichever constructor is used.
     */
    public final DetectorEngine lazyDetector = BitmapCropper.createTextDetector(DetectorSettings.DEFAULT);
    public Activity activity;
    public ViewGroup container;
    public View overlay;

    /**
     * Leaves activity null, so onStart and onComplete throw NullPointerException unless activity
     * is assigned later.
     */
    public IdCardVisionProcessor(){

    }

    public IdCardVisionProcessor(Activity activity, ViewGroup container, View overlay) {
        this.activity = activity;
        this.container = container;
        this.overlay = overlay;
    }

    @Override
    public VisionImageProcessor<ImageFrame> addOnSuccessListener(VisionImageProcessor.onSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    @Override
    public VisionImageProcessor<ImageFrame> addOnFailureListener(VisionImageProcessor.onFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    @Override
    public void addOnCompleteListener(VisionImageProcessor.OnCompleteListener listener) {

    }

    @Override
    public void addOnStartListener(VisionImageProcessor.OnStartListener listener) {

    }

    @Override
    public void addOnManualCaptureListener(VisionImageProcessor.OnManualCaptureListener listener) {
        this.manualCaptureListener = listener;
    }

    @Override
    public void onSuccess(Object results, Bitmap image) {
        // results must be an ImageFrame, or this throws ClassCastException.
        ImageFrame visionText = (ImageFrame) results;
        successListener.onSuccess(visionText, image);
    }

    @Override
    public void onFailure(Exception e) {
        failureListener.onFailure(e);
    }

    @Override
    public boolean onManualCapture() {
        return manualCaptureListener.onManualCapture();
    }

    @Override
    public Task<ImageFrame> detectInImage(InputImage image) {
        return lazyDetector.process(image);
    }

    @Override
    public void processImageFromByteArray(byte[] bytes, int type, int rotation, int width, int height) {

    }

    @Override
    public void onStart() {
        // The start runnable is queued on the UI thread rather than run inline, so this method can
        // return before it executes.
        activity.runOnUiThread(new ProcessorStartRunnable(this));
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new ProcessorCompleteRunnable(this));
    }

    @Override
    public void onPause() {
        pauseListener.onPause();
    }

    @Override
    public void addOnPauseListener(VisionImageProcessor.OnPauseListener listener) {
        this.pauseListener = listener;
    }

    @Override
    public void stop() {
        super.stop();
    }
}
