/*
 * Holds whether a count update succeeded, read either from JSON text or from a string map.
 */
package com.evnefen.licensing.models.networkingModels;

import androidx.annotation.Keep;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class LicenseUpdateCountResponseModel {
    public boolean successful;

    public LicenseUpdateCountResponseModel() { }
    public LicenseUpdateCountResponseModel(boolean successful) {
        this.successful = successful;
    }

    /**
     * A missing Successful key or malformed JSON is printed and caught. The object is still
     * returned, with successful false, so this method never returns null.
     */
    public static LicenseUpdateCountResponseModel fromJson(String json) {
        LicenseUpdateCountResponseModel responseModel = new LicenseUpdateCountResponseModel();
        try {
            responseModel.successful = Boolean.parseBoolean(new JSONObject(json).getString("Successful"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return responseModel;
    }

    /**
     * Unlike fromJson, this returns null if reading the map throws, as with a null map; a missing
     * key gives false.
     */
    public static LicenseUpdateCountResponseModel fromJsonMap(Map<String,String> map) {
        try {
            return new LicenseUpdateCountResponseModel(
                    Boolean.parseBoolean(map.get("Successful"))
            );
        }
        catch (Exception e){
            return null;
        }
    }


    public boolean isSuccessful() {
        return successful;
    }
}
