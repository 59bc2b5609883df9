package com.evnefen.livenessdetection;

/**
 * Describes the expected errors thrown by the SDK
 */
public class LivenessException extends Exception
{

    /**
     * A checked exception, so callers such as the scan constructors must declare or catch it.
     */
    public LivenessException(String message)
    {
        super(message);
    }
}
