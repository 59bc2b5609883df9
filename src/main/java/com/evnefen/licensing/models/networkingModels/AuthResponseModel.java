/*
 * Carries the result of an authentication call, built from a string map keyed HasError, Message
 * and AuthToken.
 */
package com.evnefen.licensing.models.networkingModels;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class AuthResponseModel {

    public String authToken;
    public boolean hasError;
    public String message;

    public AuthResponseModel(boolean hasError, String message, String authToken){
        this.hasError = hasError;
        this.message = message;
        this.authToken = authToken;
    }

    /**
     * Boolean.parseBoolean ignores case and gives false for null, so a missing HasError means no
     * error. A missing Message or AuthToken stays null. A null map throws inside the try and
     * returns null.
     */
    public static AuthResponseModel fromJsonMap(Map<String,String> map){
        try {
            return new AuthResponseModel(
                    Boolean.parseBoolean(map.get("HasError")),
                    map.get("Message"),
                    map.get("AuthToken")
            );
        }
        catch (Exception e){
            return null;
        }
    }


    public String getAuthToken() {
        return authToken;
    }

    public String getMessage() {
        return message;
    }

    public boolean isHasError() {
        return hasError;
    }
}
