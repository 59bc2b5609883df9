/*
 * Defines what a frame processor offers: registration of listeners for success, failure, start,
 * pause, completion and manual capture; entry points for frames as NV21 byte buffers, bitmaps or
 * raw byte arrays; and stop, restart and isStopped to control whether frames are processed.
 */
package com.evnefen.camera.processors;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

import java.nio.ByteBuffer;

import unnamed.FrameMetadata;

/**
 * An interface to process images with vision detectors.
 */
@Keep
public interface VisionImageProcessor<T> {

    @Keep
    interface onFailureListener {
        void onFailure(Exception exception);
    }

    @Keep
    interface onSuccessListener<T> {
        void onSuccess(T result, Bitmap image);
    }

    @Keep
    interface OnPauseListener {
        void onPause();
    }

    @Keep
    interface OnCompleteListener {
        void onComplete();
    }

    @Keep
    interface OnStartListener {
        void onStart();
    }

    @Keep
    interface OnManualCaptureListener {
        boolean onManualCapture();
    }

    /**
     * Returns the processor so registrations can be chained.
     */
    VisionImageProcessor<T> addOnSuccessListener(onSuccessListener<T> listener);

    void addOnStartListener(OnStartListener listener);

    void addOnCompleteListener(OnCompleteListener listener);

    void addOnManualCaptureListener(OnManualCaptureListener listener);

    void addOnPauseListener(OnPauseListener listener);

    VisionImageProcessor<T> addOnFailureListener(onFailureListener listener);

    /**
     * Processes the images.
     */
    void processByteBuffer(ByteBuffer data, byte[] thumbnail, FrameMetadata frameMetadata);

    void processBitmap(Bitmap bitmap);

    void onStart();

    void onPause();

    void onComplete();

    boolean onManualCapture();

    void processImageFromByteArray(byte[] data, int frameLen, int frameWidth, int frameHeight, int rotation);

    /**
     * In both base classes shown, this is the flag that stop sets and restart clears.
     */
    boolean isStopped();

    void restart();

    /**
     * Stops processing further frames.
     */
    void stop();
}
