package com.evnefen.licensing;

import androidx.annotation.Keep;

import com.evnefen.licensing.exceptions.LicensingException;

/**
 * The local licence record says that the last check failed, so the licence is blocked.
 */
@Keep
public class LicenseUsageException extends LicensingException {
    public LicenseUsageException(String message) {
        super(message);
    }
}
