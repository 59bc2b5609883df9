package com.evnefen.livenessdetection;

import androidx.annotation.Keep;

import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;

/**
 * PassiveLivenessDetector
 * <p>
 * Holds the listeners for passive liveness detection.
 */

public class PassiveLivenessDetector<T extends LivenessDetectionModel> {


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

    @Keep
    /**
     * Fires when Scanning is cancelled in any form.
     */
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
     * One listener per kind. dispatchFailure reads failureListener in Passive mode and sets it to
     * null after the call.
     */
    public OnCancelListener cancelListener;
    public OnFailureListener failureListener;
    public OnSuccessListener<T> successListener;


    /**
     * Replaces rather than appends, and returns this so all three listeners can be set in one
     * chain after openPassiveLivenessDetection.
     */
    @Keep
    public PassiveLivenessDetector<T> addOnCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Keep
    public PassiveLivenessDetector<T> addOnFailureListener(OnFailureListener failureListener) {
        this.failureListener = failureListener;
        return this;
    }

    /**
     * Null is accepted and clears the listener.
     */
    @Keep
    public PassiveLivenessDetector<T> addOnSuccessListener(OnSuccessListener<T> successListener) {
        this.successListener = successListener;
        return this;
    }

}
