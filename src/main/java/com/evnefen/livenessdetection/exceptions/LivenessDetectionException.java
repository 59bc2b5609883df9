package com.evnefen.livenessdetection.exceptions;

import androidx.annotation.Keep;

/**
 * An exception to be thrown when an exception occurs in the Liveness Detection SDK
 * <p>
 */
@Keep
public class LivenessDetectionException extends Exception {
    /**
     * Exception constructor
     *
     * @param message error message
     */
    public LivenessDetectionException(String message) {
        // Keeps only the message; getCause() returns null for exceptions built this way.
        super(message);
    }

    /**
     * Exception constructor
     *
     * @param throwable throwable
     */
    public LivenessDetectionException(Throwable throwable) {
        // Java sets the message to the cause's toString(), or to null when the cause is null.
        super(throwable);
    }
}
