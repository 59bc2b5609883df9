/*
 * Holds one license's details, parsed from JSON text by fromJson. The copy constructor pairs those
 * details with a validation outcome. A checked result is therefore a new object, and the model it
 * was built from is not changed. Fields are public, and each getter returns its field unchanged.
 */
package com.evnefen.licensing.models;

import androidx.annotation.Keep;

import com.evnefen.licensing.enums.LicenseType;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class LicensingModel {

    public String appID;
    public String convertedExpiryDate;
    public String convertedStartDate;
    public String expiryDate;
    public String licensingURL;
    public String organisationID;
    public String reason;
    public String sdkType;
    public String startDate;
    public LicenseType usageMode;
    public boolean isValid;


    /**
     * Sets every field except isValid and reason, which keep their defaults of false and null.
     */
    public LicensingModel(String appID, String organisationID, String expiryDate, LicenseType usageMode, String startDate, String convertedExpiryDate, String convertedStartDate, String sdkType,String licensingURL) {
        this.appID = appID;
        this.organisationID = organisationID;
        this.expiryDate = expiryDate;
        this.usageMode = usageMode;
        this.startDate = startDate;
        this.convertedExpiryDate = convertedExpiryDate;
        this.convertedStartDate = convertedStartDate;
        this.sdkType = sdkType;
        this.licensingURL = licensingURL;
    }
    /**
     * Reads the nine license fields through the given model's getters, so that model must not be
     * null, then records the outcome passed in.
     */
    public LicensingModel(LicensingModel licensingModel, boolean isValid, String reason){
        this.appID = licensingModel.getAppID();
        this.organisationID = licensingModel.getOrganisationID();
        this.expiryDate = licensingModel.getExpiryDate();
        this.usageMode = licensingModel.getUsageMode();
        this.startDate = licensingModel.getStartDate();
        this.convertedExpiryDate = licensingModel.getConvertedExpiryDate();
        this.convertedStartDate = licensingModel.getConvertedStartDate();
        this.sdkType = licensingModel.getSDKType();
        this.licensingURL = licensingModel.getLicensingURL();
        this.isValid = isValid;
        this.reason = reason;
    }

    /**
     * Every key is required; a missing key or malformed JSON returns null. UsageMode is a string
     * index into LicenseType, so "0" gives Client and "1" gives EvnefenHouse. The JSON key
     * LicenseURL fills licensingURL.
     */
    public static LicensingModel fromJson(String json){
        try {
            // Each argument parses the JSON text again. A UsageMode that is not a whole number,
            // such as "x", throws NumberFormatException. One outside 0..1, such as "2", throws
            // ArrayIndexOutOfBoundsException. Neither is a JSONException, so both leave this
            // method instead of returning null.
            return new LicensingModel(
                    new JSONObject(json).getString("AppID"),
                    new JSONObject(json).getString("OrganisationID"),
                    new JSONObject(json).getString("ExpiryDate"),
                    LicenseType.values()[Integer.parseInt(new JSONObject(json).getString("UsageMode"))],
                    new JSONObject(json).getString("StartDate"),
                    new JSONObject(json).getString("ConvertedExpiryDate"),
                    new JSONObject(json).getString("ConvertedStartDate"),
                    new JSONObject(json).getString("SDKType"),
                    new JSONObject(json).getString("LicenseURL")
            );
        } catch (JSONException e) {
            return null;
        }
    }
    public String getAppID() {
        return appID;
    }

    public String getConvertedExpiryDate() {
        return convertedExpiryDate;
    }

    public String getConvertedStartDate() {
        return convertedStartDate;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getLicensingURL() {
        return licensingURL;
    }

    public String getOrganisationID() {
        return organisationID;
    }

    /**
     * Null unless the copy constructor set it.
     */
    public String getReason() {
        return reason;
    }

    public String getSDKType() {
        return sdkType;
    }

    public String getStartDate() {
        return startDate;
    }

    public LicenseType getUsageMode() {
        return usageMode;
    }

    /**
     * False for any model built by the first constructor or by fromJson.
     */
    public boolean isValid() {
        return isValid;
    }

}
