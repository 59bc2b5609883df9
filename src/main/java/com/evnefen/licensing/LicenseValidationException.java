package com.evnefen.licensing;

import androidx.annotation.Keep;

import com.evnefen.licensing.exceptions.LicensingException;

/**
 * The licence itself is not valid, for example because it has expired.
 */
@Keep
public class LicenseValidationException extends LicensingException {
    public LicenseValidationException(String message) {
        super(message);
    }
}
