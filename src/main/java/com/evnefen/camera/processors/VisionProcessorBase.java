/*
 * Runs one detector on camera frames, one frame at a time, and hands each result to onSuccess
 * together with a bitmap of the frame. processByteBuffer stores the newest NV21 frame and, when
 * idle, processLatestImage moves it into the processing slot. processImage builds the bitmap and
 * InputImage, then requestDetectInImage attaches handlers that call onSuccess, or log and call
 * onFailure. processImage then attaches further listeners that call processLatestImage on either
 * outcome, so the next waiting frame starts only after the current detection ends. processBitmap
 * uses the same handlers but pulls no further frame.
 */
package com.evnefen.camera.processors;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.util.Log;

import androidx.annotation.Keep;

import com.evnefen.camera.utils.BitmapUtils;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.nio.ByteBuffer;

import unnamed.FrameMetadata;

/**
 * Abstract base class for frame processors. Subclasses need to implement {@link
 * #detectInImage(InputImage)} to provide the detection results.
 */
@Keep
public abstract class VisionProcessorBase<T> implements VisionImageProcessor<T> {
    public static final String TAG = "Evnefen:VisionProcessor";
    /**
     * Newest frame waiting to run; a later frame overwrites it, so frames arriving during a
     * detection are dropped except the last.
     */
    public ByteBuffer latestImage;
    public FrameMetadata latestImageMetaData;
    public ByteBuffer processingImage;
    public FrameMetadata processingMetaData;
    public boolean isShutdown = false;
    public long startTime;


    public VisionProcessorBase() {
        startTime = System.currentTimeMillis();
    }

    @Keep
    public abstract Task<T> detectInImage(InputImage image);

    @Keep
    public abstract void onSuccess(T results, Bitmap originalCameraImage);

    @Keep
    public abstract void onFailure(Exception e);

    @Override
    public boolean isStopped() {
        return isShutdown;
    }

    @Override
    public void processBitmap(Bitmap bitmap) {
        InputImage image = InputImage.fromBitmap(bitmap, 0);
        requestDetectInImage(image, bitmap);
    }



    @Override
    public synchronized void processByteBuffer(ByteBuffer data, byte[] byteBufferArray, FrameMetadata frameMetadata) {
        latestImage = data;
        latestImageMetaData = frameMetadata;
        // Only an idle processor starts a frame here; otherwise the frame waits until the current
        // detection completes.
        if (processingImage == null && processingMetaData == null) {
            processLatestImage();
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

    private synchronized void processLatestImage() {
        processingImage = latestImage;
        processingMetaData = latestImageMetaData;
        latestImage = null;
        latestImageMetaData = null;
        // While stopped, the frame just taken stays in processingImage, so new frames only wait in
        // the latest slot until restart clears both slots.
        if (processingImage != null && processingMetaData != null && !isShutdown) {
            processImage(processingImage, processingMetaData);
        }
    }

    private void processImage(ByteBuffer data, FrameMetadata metadata) {
        // Reports the time since the previous frame started, or since construction for the first
        // frame.
        Log.v(TAG, "Vision image processed in " + (System.currentTimeMillis() - startTime) + "ms.");

        Bitmap bitmap = BitmapUtils.getBitmap(data, metadata);
        InputImage image = InputImage.fromByteBuffer(data, metadata.width, metadata.height, metadata.rotation, ImageFormat.NV21);
        // Success and failure both pull the next waiting frame, so frames from the buffer path are
        // detected strictly one after another.
        requestDetectInImage(image, bitmap).addOnSuccessListener(m -> onDetectionComplete(m)).addOnFailureListener(m -> onDetectionComplete(m));
        startTime = System.currentTimeMillis();
    }

    private Task<T> requestDetectInImage(InputImage image, Bitmap bitmap) {
        return detectInImage(image).addOnSuccessListener(m -> onDetectionSuccess(bitmap, (Object) m)).addOnFailureListener(m -> onDetectionFailure(m));
    }

    private void onDetectionSuccess(Bitmap bitmap, Object m) {
        // Unchecked cast back to T, because the lambda passes the task result on as Object.
        onSuccess((T) m, bitmap);
    }

    private void onDetectionFailure(Exception e) {
        Log.d(TAG, "Failed to process. Error: " + e.getLocalizedMessage());
        VisionProcessorBase.this.onFailure(e);
    }

    private void onDetectionComplete(Object m) {
        processLatestImage();
    }
}
