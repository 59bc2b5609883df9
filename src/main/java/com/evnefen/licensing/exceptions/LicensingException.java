/*
 * Checked exception for licensing failures that carries only a message.
 */
package com.evnefen.licensing.exceptions;

import androidx.annotation.Keep;

@Keep
public class LicensingException extends Exception {
    public LicensingException(String message) {
        super(message);
    }
}
