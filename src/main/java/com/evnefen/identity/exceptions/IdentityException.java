package com.evnefen.identity.exceptions;

import androidx.annotation.Keep;

/**
 * Occurs when there is an error in processing the document.
 */
@Keep
public class IdentityException extends Exception {
    /**
     * Creates a new instance of the exception.
     *
     * @param message The exception message.
     */
    public IdentityException(String message) {
        super(message);
    }

    /**
     * Wraps an underlying failure so its cause and stack trace travel with this exception.
     */
    public IdentityException(Throwable cause) {
        super(cause);
    }
}
