package com.evnefen.livenessdetection;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;

/**
 * ActivePassiveLivenessDetector
 * <p>
 * Holds the listeners for active-passive liveness detection.
 */
public class ActivePassiveLivenessDetector<T extends LivenessDetectionModel> {


    /**
     * OnFailureListener fires when liveness detection fails.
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
     * Fires when Scanning is cancelled in any form.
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
     * OnSuccessListener fires when liveness detection succeeds.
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
     * One slot per callback kind. dispatchFailure clears failureListener after invoking it, so a
     * failure is reported only once per registration.
     */
    public OnCancelListener cancelListener;
    public OnFailureListener failureListener;
    public OnSuccessListener<T> successListener;

    /**
     * Setting a listener replaces any earlier one; returning this lets calls chain on the object
     * returned by openActivePassiveLivenessDetection.
     */
    @Keep
    public ActivePassiveLivenessDetector<T> addOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Keep
    public ActivePassiveLivenessDetector<T> addOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    /**
     * Passing null removes the success listener.
     */
    @Keep
    public ActivePassiveLivenessDetector<T> addOnSuccessListener(OnSuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }
}
