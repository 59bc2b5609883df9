/*
 * Groups a license ID with a count, a date, a feature and device details; it only stores the
 * values, without checking them.
 */
package com.evnefen.licensing.models.networkingModels;

import androidx.annotation.Keep;

@Keep
public class LicenseUpdateCountRequestModel {
    public String date;
    public String feature;
    public String licenseID;
    public int count;
    public String phoneModel;
    public String osVersion;

    public LicenseUpdateCountRequestModel(String licenseID, int count, String date, String feature, String phoneModel, String osVersion) {
        this.licenseID = licenseID;
        this.count = count;
        this.date = date;
        this.feature = feature;
        this.phoneModel = phoneModel;
        this.osVersion = osVersion;
    }
}
