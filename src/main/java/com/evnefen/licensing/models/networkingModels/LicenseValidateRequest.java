/*
 * Wraps a license ID in a single public field named LicenseID.
 */
package com.evnefen.licensing.models.networkingModels;

import androidx.annotation.Keep;

@Keep
public class LicenseValidateRequest {
    public String LicenseID;

    public LicenseValidateRequest(String licenseID) {
        LicenseID = licenseID;
    }

}
