package com.evnefen.livenessdetection;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;

/**
 * Holds the listeners for active liveness detection.
 */
public class ActiveLivenessDetector<T extends LivenessDetectionModel> {

    /**
     * OnFailureListener is called when liveness detection fails.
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
     * Called when Scanning is cancelled in any form.
     */
    @Keep
    public interface OnCancelListener {
        /**
         * Callback function after cancelling solution.
         */
        @Keep
        void onCancel();
    }

    /**
     * OnSuccessListener is called when liveness detection succeeds.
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
     * Public so the detection code can read and clear them.
     * EvnefenLivenessDetection.dispatchFailure sets failureListener to null after one call.
     */
    public OnCancelListener cancelListener;
    public OnFailureListener failureListener;
    public OnSuccessListener<T> successListener;



    /**
     * Each add method replaces the previous listener instead of adding another, and returns this
     * for chaining.
     */
    @Keep
    public ActiveLivenessDetector<T> addOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Keep
    public ActiveLivenessDetector<T> addOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }


    /**
     * The success callback receives the model type fixed by this detector's type parameter.
     */
    @Keep
    public ActiveLivenessDetector<T> addOnSuccessListener(OnSuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }

}
