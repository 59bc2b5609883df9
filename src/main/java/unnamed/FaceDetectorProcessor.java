/*
 * Adapts a face detector to the VisionProcessorBase pipeline: images go through detectInImage to
 * the detector's task, and results or errors come back through onSuccess and onFailure, which
 * forward them to the one listener registered for each. The lifecycle hooks and the manual capture
 * hooks take no action here.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.camera.processors.VisionProcessorBase;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class FaceDetectorProcessor extends VisionProcessorBase {

    public final FaceDetectorEngine detector;
    public VisionImageProcessor.onSuccessListener<List<FrameData>> successListener;
    public VisionImageProcessor.onFailureListener failureListener;

    public FaceDetectorProcessor() {
        // The detector options are fixed at construction, so every instance uses the same
        // settings, and the last option argument is null.
        FaceDetectionOptions options = new FaceDetectionOptions(
                2,
                1,
                2,
                2,
                true,
                0.1f,
                null
                );

        detector = BitmapCropper.createFaceDetector(options);
    }

    @Override
    public void onStart(){

    }
    @Override
    public void onComplete(){

    }

    @Override
    public void onPause(){

    }

    @Override
    public void processImageFromByteArray(byte[] image, int w,int h,int screenOrientation,int newConfig) {

    }

    @Override
    public VisionImageProcessor<List<FrameData>> addOnSuccessListener(VisionImageProcessor.onSuccessListener listener) {
        // Each registration replaces the previous listener, and returning this lets calls be
        // chained.
        this.successListener = listener;
        return this;
    }

    @Override
    public VisionImageProcessor<List<FrameData>> addOnFailureListener(VisionImageProcessor.onFailureListener listener) {
        this.failureListener = listener;
        return this;
    }

    @Override
    public boolean onManualCapture(){
        return false;
    }

    @Override
    public Task<List<FrameData>> detectInImage(InputImage image) {
        return detector.process(image);
    }

    @Override
    public void addOnManualCaptureListener(VisionImageProcessor.OnManualCaptureListener onManualCaptureListener) {

    }

    @Override
    public void addOnPauseListener(VisionImageProcessor.OnPauseListener onPauseListener) {

    }

    @Override
    public void addOnStartListener(VisionImageProcessor.OnStartListener onStartListener) {

    }

    @Override
    public void addOnCompleteListener(VisionImageProcessor.OnCompleteListener onCompleteListener) {

    }

    @Override
    public void onSuccess(Object results, Bitmap bitmap) {
        // The cast checks only that results is a List; the element type is not verified.
        // successListener must be set before results arrive, otherwise this throws
        // NullPointerException.
        List<FrameData> faces = (List<FrameData>) results;
        successListener.onSuccess(faces, bitmap);
    }

    @Override
    public void onFailure(Exception e) {
        // Likewise throws NullPointerException if no failure listener was registered.
        failureListener.onFailure(e);
    }

    @Override
    public void stop() {
        super.stop();
    }
}
