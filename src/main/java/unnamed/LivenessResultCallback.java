/*
 * Reacts to a liveness response by running face detection on the bitmap given at construction. It
 * builds a LivenessFaceCheck with a result handler that keeps the detection instance, the response
 * and the image, plus an error handler, then starts asynchronous face detection whose success and
 * failure listeners both report to that holder.
 */
package unnamed;

import android.graphics.Bitmap;

import com.google.mlkit.vision.face.internal.FaceDetectorImpl;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.models.networkingModels.OzLivenessResponseModel;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

public final class LivenessResultCallback implements LivenessApi.ResponseListener {

    public final EvnefenLivenessDetection livenessDetection;
    public final Bitmap bitmap;

    public LivenessResultCallback(EvnefenLivenessDetection detection, Bitmap image) {
        livenessDetection = detection;
        bitmap = image;
    }

    @Override
    public final void onResponse(OzLivenessResponseModel ozLivenessResponseModel) {
        EvnefenLivenessDetection detection = livenessDetection;
        Bitmap image = bitmap;
        EvnefenLivenessDetection instance = EvnefenLivenessDetection.builtInstance;
        Objects.requireNonNull(detection);
        LivenessFaceCheck holder = new LivenessFaceCheck();
        holder.resultHandler = new LivenessResultHandler(detection, ozLivenessResponseModel, image);
        holder.errorHandler = new LivenessErrorHandler(detection);
        FaceDetectionSettings settings = new FaceDetectionSettings(1, 2, 1, 1, false, 0.1F, null);
        FrameImage frame = FrameImage.fromBitmap(image, 0);
        // A detector is created for each response, and the cast requires
        // ScanUtils.createFaceDetector to return a FaceDetectorImpl.
        AsyncResult<List<DetectedFace>> faceTask = ((FaceDetectorImpl) ScanUtils.createFaceDetector(settings)).r(frame);
        FaceDetectionSuccessListener successListener = new FaceDetectionSuccessListener(holder);
        AsyncResultImpl taskImpl = (AsyncResultImpl) faceTask;
        Objects.requireNonNull(taskImpl);
        // Both listeners get the same CallbackExecutors.mainThread executor, so either handler in
        // the holder runs on it.
        Executor executor = CallbackExecutors.mainThread;
        taskImpl.addSuccessListener(executor, successListener);
        taskImpl.addFailureListener(executor, new FaceDetectionFailureListener(holder));
    }

}
