/*
 * Holds a validation message and flag, read either from JSON text or from a string map.
 */
package com.evnefen.licensing.models.networkingModels;

import androidx.annotation.Keep;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class LicenseValidateResponse {
    public String message;
    public boolean valid;


    public LicenseValidateResponse() { }
    public LicenseValidateResponse(String message, boolean valid) {
        this.message = message;
        this.valid = valid;
    }

    /**
     * Message is read before Valid. If Message is missing, both stay null and false. If only Valid
     * is missing, the message is kept and valid stays false. Failures are printed and the object
     * is still returned, never null.
     */
    public static LicenseValidateResponse fromJson(String json) {
        LicenseValidateResponse responseModel = new LicenseValidateResponse();
        try {
            responseModel.message = new JSONObject(json).getString("Message");
            responseModel.valid = Boolean.parseBoolean(new JSONObject(json).getString("Valid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseModel;
    }

    /**
     * Boolean.parseBoolean makes "TRUE" count as true and a missing Valid count as false. Only a
     * thrown exception, as with a null map, gives null.
     */
    public static LicenseValidateResponse fromJsonMap(Map<String, String> map) {
        try {
            return new LicenseValidateResponse(
                    map.get("Message"),
                    Boolean.parseBoolean(map.get("Valid")));
        } catch (Exception e) {
            return null;
        }
    }


    public String getMessage() {
        return message;
    }

    public boolean isValid() {
        return valid;
    }
}
