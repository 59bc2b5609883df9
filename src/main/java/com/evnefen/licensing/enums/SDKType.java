/*
 * Names the SDK products; LicensingModel keeps its SDK type as a plain string, not this enum.
 */
package com.evnefen.licensing.enums;

import androidx.annotation.Keep;

@Keep
public enum SDKType {
    Identity,
    Biometrics,
    Web,
    DocumentScanner,
    Decipher,
    Digitize
}
