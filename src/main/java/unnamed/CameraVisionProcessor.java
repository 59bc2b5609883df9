/*
 * Runs two ML Kit detectors on each InputImage and reports their paired results. detectInImage
 * starts both tasks at once and returns them as a Pair, and the results come back through
 * onSuccess or onFailure. Each callback is passed on to the single listener last registered for
 * it. onStart and onComplete post runnables to the activity's UI thread, so they need the activity
 * that the three-argument constructor sets.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.processors.MultiVisionProcessorBase;
import com.evnefen.camera.processors.VisionImageProcessor;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class CameraVisionProcessor extends MultiVisionProcessorBase<ImageFrame, List<FrameData>> {
    public final FaceDetectorEngine config;
    public final DetectorEngine detector;
    public Activity activity;
    public View view;
    public ViewGroup container;

    /**
     * The INSTANCE default means onManualCapture always has a listener to call, even before
     * addOnManualCaptureListener runs.
     */
    public OnManualCaptureListener manualCaptureListener = ManualCaptureDisabled.INSTANCE;
    public OnManualCaptureListener scanListener = ManualCaptureDisabled.INSTANCE;
    public OnPauseListener pauseListener = NoOpPauseListener.INSTANCE;

    /**
     * Starts null, and only addOnSuccessListener sets it, so onSuccess throws NullPointerException
     * unless a listener was registered first. failureListener and onFailure follow the same rule.
     */
    public onSuccessListener<Pair<ImageFrame, List<FrameData>>> successListener;
    public onFailureListener failureListener;

    @Override
    public void stop() {
        super.stop();
    }

    /**
     * Builds both detectors but leaves activity, view and container null, so onStart and
     * onComplete fail on an instance made only this way.
     */
    public CameraVisionProcessor() {

        FaceDetectorOptions options =
                new FaceDetectorOptions(
                        1,
                        1,
                        1,
                        2,
                        false,
                        0.1f,
                        null);

        config = BitmapCropper.getFaceDetector(options);
        detector = BitmapCropper.getDetector(DetectorSettings.DEFAULT);
    }

    public CameraVisionProcessor(Activity activity, ViewGroup container, View view) {
        // Delegates first so both final detector fields are set before the view references are
        // stored.
        this();

        this.container = container;
        this.view = view;
        this.activity = activity;
    }

    @Override
    public void onStart() {
        // Hands this processor to the runnable, which then runs on the UI thread and not on the
        // calling detection thread.
        activity.runOnUiThread(new ProcessorStartRunnable(this));
    }

    @Override
    public void onComplete() {
        activity.runOnUiThread(new ProcessorCompleteRunnable(this));
    }

    @Override
    public void addOnStartListener(OnStartListener listener) {

    }

    @Override
    public void addOnCompleteListener(OnCompleteListener listener) {

    }

    @Override
    public VisionImageProcessor<Pair<ImageFrame, List<FrameData>>> addOnSuccessListener(onSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    @Override
    public VisionImageProcessor<Pair<ImageFrame, List<FrameData>>> addOnFailureListener(onFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    @Override
    public Pair<Task<ImageFrame>, Task<List<FrameData>>> detectInImage(InputImage image) {
        // The Pair's order matches the generic order: first the ImageFrame task from detector,
        // then the List<FrameData> task from config. Both run on the same image.
        return new Pair<>(detector.process(image), config.process(image));
    }

    @Override
    public void onSuccess(Pair<ImageFrame, List<FrameData>> results, Bitmap originalCameraImage) {
        successListener.onSuccess(results, originalCameraImage);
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
    public void addOnManualCaptureListener(OnManualCaptureListener listener) {
        // One listener serves both fields, so manual capture and scan callbacks always go to the
        // same object.
        this.manualCaptureListener = listener;
        this.scanListener = listener;
    }

    @Override
    public void addOnPauseListener(OnPauseListener listener) {
        this.pauseListener = listener;
    }

    @Override
    public void onPause() {
        this.pauseListener.onPause();
    }
}
