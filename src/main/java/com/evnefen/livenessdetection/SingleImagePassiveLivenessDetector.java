package com.evnefen.livenessdetection;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;

/**
 * SingleImagePassiveLivenessDetector
 * <p>
 * Holds the listeners for passive liveness detection on a single Bitmap.
 */
public class SingleImagePassiveLivenessDetector<T extends LivenessDetectionModel> {


    /**
     * OnFailureListener fires when Single Image liveness detection fails.
     */
    @Keep
    public interface OnFailureListener {

        /**
         * Callback function after solution validation fails.
         *
         * @param exception The failure exception
         */
        @Keep
        void onFailure(LivenessDetectionException exception);

    }


    /**
     * OnSuccessListener is called when Single Image liveness detection succeeds.
     */
    @Keep
    public interface OnSuccessListener<T> {
        /**
         * Callback function after solution validation succeeds.
         *
         * @param result The detection result
         */
        @Keep
        void onSuccess(T result);
    }

    /**
     * This detector has no cancel listener. dispatchSingleImageFailure clears failureListener
     * after calling it once.
     */
    public OnFailureListener failureListener;
    public OnSuccessListener<T> successListener;


    /**
     * Replaces any earlier failure listener and returns this for chaining.
     */
    @Keep
    public SingleImagePassiveLivenessDetector<T> addOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;

        return this;
    }


    @Keep
    public SingleImagePassiveLivenessDetector<T> addOnSuccessListener(OnSuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }

}
