/*
 * Runs two detectors on each camera frame and delivers both results together with a bitmap of that
 * frame. processByteBuffer stores the newest NV21 frame, and when nothing is in flight
 * processLatestImage moves it into the processing slot, where processImage turns it into a bitmap
 * and an InputImage and starts both detection tasks. Each success writes its result into the inner
 * TaskMerger, which calls onSuccess once both results and the bitmap are present, then clears them
 * and pulls the next waiting frame through the processor held by the registered
 * LatestImageListener. A failure of either task is passed to onFailure once per request and also
 * pulls the next frame. stop halts new work and restart reopens the slots.
 */
package com.evnefen.camera.processors;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.Keep;

import com.evnefen.camera.utils.BitmapUtils;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayInputStream;
import java.nio.ByteBuffer;

import unnamed.FrameMetadata;
import unnamed.LatestImageListener;

@Keep
public abstract class MultiVisionProcessorBase<T, J> implements VisionImageProcessor {
    public static final String TAG = "Evnefen:MultiVisionProc";

    /**
     * Newest frame waiting to run; each incoming frame overwrites it, so of the frames arriving
     * while one is in flight only the last is kept.
     */
    public ByteBuffer latestImage;
    public FrameMetadata latestImageMetaData;
    /**
     * Frame under detection; null here marks the processor idle, so processByteBuffer starts the
     * next frame at once.
     */
    public ByteBuffer processingImage;
    public FrameMetadata processingMetaData;
    public boolean isShutdown = false;
    public TaskMerger taskMerger;
    public long startTime;

    public MultiVisionProcessorBase() {
        taskMerger = new TaskMerger();
        startTime = System.currentTimeMillis();
    }

    private void setFirstResult(Object result) {
        taskMerger.firstResult = result;
        taskMerger.tryPublish();
    }

    private void setSecondResult(Object result) {
        taskMerger.secondResult = result;
        taskMerger.tryPublish();
    }

    private void processImage(ByteBuffer image, FrameMetadata metadata) {
        // Reports the time since the previous frame started, or since construction for the first
        // frame.
        Log.v(TAG, "Multi image processed in " + (System.currentTimeMillis() - startTime) + "ms.");

        Bitmap bitmap = BitmapUtils.getBitmap(image, metadata);
        InputImage inputImage = InputImage.fromByteBuffer(image, metadata.width, metadata.height, metadata.rotation, ImageFormat.NV21);
        requestDetectInImage(inputImage, bitmap );
        // Lets TaskMerger pull the next waiting frame once this frame's results are published or
        // its failure is reported.
        taskMerger.addOnSuccessListener(new LatestImageListener(this));
        startTime = System.currentTimeMillis();
    }

    private void requestDetectInImage(InputImage inputImage, Bitmap bitmap) {
        taskMerger.bitmap = bitmap;
        // Reset for every request so that one failure from this frame is reported even if an
        // earlier frame already reported one.
        taskMerger.failureReported = false;
        detectInImage(inputImage).first.addOnSuccessListener(m -> setFirstResult(m)).addOnFailureListener(m -> onFirstFailure(m));
        detectInImage(inputImage).second.addOnSuccessListener(m -> setSecondResult(m)).addOnFailureListener(m -> onSecondFailure(m));
    }

    @Override
    public void processImageFromByteArray(final byte[] data, final int frameLen, final int frameWidth, final int frameHeight, int rotation) {
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
        processBitmap(bitmap);
    }

    @Keep
    public abstract Pair<Task<T>, Task<J>> detectInImage(InputImage image);

    @Keep
    public abstract void onSuccess(Pair<T, J> results, Bitmap originalCameraImage);

    @Keep
    public abstract void onFailure(Exception e);

    private void onFirstFailure(Exception exception) {
        taskMerger.onFailure(exception);
    }

    private void onSecondFailure(Exception exception) {
        taskMerger.onFailure(exception);
    }

    @Override
    public boolean isStopped() {
        return isShutdown;
    }

    @Override
    public void processBitmap(Bitmap bitmap) {
        // Rotation 0 treats the bitmap as already upright.
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        requestDetectInImage(image, bitmap);
    }

    @Override
    public synchronized void processByteBuffer(ByteBuffer data, byte[] byteBufferArray, FrameMetadata frameMetadata) {
        latestImage = data;
        latestImageMetaData = frameMetadata;
        // Only an idle processor starts work here; a busy one picks the stored frame up when its
        // current frame is published or fails.
        if (processingImage == null && processingMetaData == null) {
            processLatestImage();
        }
    }

    private synchronized void processLatestImage() {
        processingImage = latestImage;
        processingMetaData = latestImageMetaData;
        // Emptying the waiting slot means each frame runs once; if nothing was waiting,
        // processingImage becomes null and the processor goes idle.
        latestImage = null;
        latestImageMetaData = null;
        // When stopped, the frame just taken stays in processingImage without being processed, so
        // later frames only wait in the latest slot until restart clears both slots.
        if (processingImage != null && processingMetaData != null && !isShutdown) {
            processImage(processingImage, processingMetaData);
        }
    }

    @Override
    public void restart() {
        processingImage = null;
        processingMetaData = null;
        isShutdown = false;
    }

    @Override
    public void stop() {
        isShutdown = true;
    }

    /**
     * Gives TaskMerger a way to run the private processLatestImage on the processor held by the
     * LatestImageListener.
     */
    public static void runLatestImage(MultiVisionProcessorBase processor){
        processor.processLatestImage();
    }

    /**
     * Collects both detection results and the frame bitmap, and publishes them once all are present.
     */
    public class TaskMerger {
        public Object firstResult;
        public Object secondResult;
        public ResultListener successListener;
        public boolean failureReported = false;
        public Bitmap bitmap;

        public void tryPublish() {
            // Waits for all three values whatever order the tasks finish in; for example, a second
            // result arriving first is held until the first result comes.
            if (firstResult != null && secondResult != null && bitmap != null) {
                Pair finalResult = new Pair<>(firstResult, secondResult);
                MultiVisionProcessorBase.this.onSuccess(finalResult, bitmap);
                clearAndPullNext();
            }
        }

        /** Drops the frame's values, so they are not merged with the next one, and pulls that frame. */
        private void clearAndPullNext() {
            firstResult = null;
            secondResult = null;
            bitmap = null;

            // With no listener registered, as when only processBitmap has been called, no further
            // frame is pulled.
            ResultListener successListener = this.successListener;
            if (successListener != null) {
                runLatestImage(((LatestImageListener) successListener).processor);
            }
        }

        @Keep
        public void addOnSuccessListener(ResultListener listener) {
            successListener = listener;
        }

        @Keep
        public void onFailure(Exception exception) {
            // Only the first failure of a frame is passed on; a new request resets failureReported.
            if (!failureReported) {
                // Setting the flag before reporting means a failure from the other task of the
                // same request neither reports nor pulls a frame again.
                failureReported = true;
                MultiVisionProcessorBase.this.onFailure(exception);
                clearAndPullNext();
            }
        }
    }

    public interface ResultListener {
    }
}
