/*
 * Wraps the reply to an authorization request, which holds an error flag, a message and an auth
 * token. The static factory builds it from a string map.
 */
package com.evnefen.livenessdetection.models.networkingModels;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class OzAuthResponseModel {
    private boolean hasError;
    private String message;
    private String authToken;

    public OzAuthResponseModel(boolean hasError, String message, String authToken) {
        this.hasError = hasError;
        this.message = message;
        this.authToken = authToken;
    }

    /**
     * Boolean.parseBoolean gives true only for "true" in any letter case, and false for null or
     * any other text. A missing key leaves message or token null. Any exception, such as a null
     * map, returns null instead of throwing, so callers must check.
     */
    public static OzAuthResponseModel fromJsonMap(Map<String, String> jsonMap){
        try {
            return new OzAuthResponseModel(
                    Boolean.parseBoolean(jsonMap.get("HasError")),
                    jsonMap.get("Message"),
                    jsonMap.get("AuthToken")
            );
        } catch (Exception e){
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
