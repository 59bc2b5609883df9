package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.MultiVisionProcessorBase;
import com.evnefen.camera.processors.VisionImageProcessor;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;

public class ListVisionProcessor extends MultiVisionProcessorBase<List<OcrBlock>, List<FrameData>> {
    public VisionImageProcessor.onSuccessListener<Pair<List<OcrBlock>, List<FrameData>>> successListener;
    public VisionImageProcessor.onFailureListener failureListener;
    public VisionImageProcessor.OnManualCaptureListener manualCaptureListener;
    public VisionImageProcessor.OnPauseListener pauseListener;

    public final FaceDetectorEngine faceDetector;
    public final PassportDetector passportDetector;

    public ListVisionProcessor(int detectionType) {
        super();
        // Defaults so that onManualCapture and onPause work before any listener is registered.
        this.manualCaptureListener = ManualCaptureDisabled.INSTANCE;
        this.pauseListener = NoOpPauseListener.INSTANCE;

        FaceDetectorOptions faceOptions = new FaceDetectorOptions(
                1,
                1,
                1,
                1,
                false,
                0.05f,
                null
        );

        int[] detectionTypes = new int[0];
        for (int type : detectionTypes) {
            detectionType |= type;
        }

        // The constructor's detectionType decides what the passport detector looks for.
        PassportDetectorOptions passportOptions = new PassportDetectorOptions(
                detectionType,
                null
        );

        // Both detectors are created once and reused for every frame this processor handles.
        this.faceDetector = ScanUtils.createFaceDetector(faceOptions);
        this.passportDetector = ScanUtils.createPassportDetector(passportOptions);
    }

    @Override
    public void addOnCompleteListener(VisionImageProcessor.OnCompleteListener listener) {
        // No-op
    }

    @Override
    public VisionImageProcessor<Pair<List<OcrBlock>, List<FrameData>>> addOnFailureListener(VisionImageProcessor.onFailureListener listener) {
        // Replaces any earlier failure listener; returning this allows registration calls to be
        // chained.
        this.failureListener = listener;
        return this;
    }

    @Override
    public void addOnManualCaptureListener(VisionImageProcessor.OnManualCaptureListener listener) {
        this.manualCaptureListener = listener;
    }

    @Override
    public void addOnPauseListener(VisionImageProcessor.OnPauseListener listener) {
        this.pauseListener = listener;
    }

    @Override
    public void addOnStartListener(VisionImageProcessor.OnStartListener listener) {
        // No-op
    }

    @Override
    public VisionImageProcessor<Pair<List<OcrBlock>, List<FrameData>>> addOnSuccessListener(VisionImageProcessor.onSuccessListener listener) {
        this.successListener = listener;
        return this;
    }

    @Override
    public Pair<Task<List<OcrBlock>>, Task<List<FrameData>>> detectInImage(InputImage image) {
        // The same image goes to both detectors; callers such as PassportVisionCallback depend on
        // this order, reading the face frames from the pair's second slot.
        return new Pair<>(this.passportDetector.process(image), this.faceDetector.process(image));
    }

    @Override
    public void onComplete() {
        // No-op
    }

    @Override
    public void onFailure(Exception e) {
        // Throws NullPointerException if no failure listener was registered.
        this.failureListener.onFailure(e);
    }

    @Override
    public boolean onManualCapture() {
        // The answer comes straight from the listener, which is ManualCaptureDisabled.INSTANCE
        // until one is registered.
        return this.manualCaptureListener.onManualCapture();
    }

    @Override
    public void onPause() {
        this.pauseListener.onPause();
    }

    @Override
    public void onStart() {
        // No-op
    }

    @Override
    public void onSuccess(Pair<List<OcrBlock>, List<FrameData>> detectionResults, Bitmap bitmap) {
        // Throws NullPointerException if no success listener was registered.
        this.successListener.onSuccess(detectionResults, bitmap);
    }

    @Override
    public void stop() {
        super.stop();
    }
}
