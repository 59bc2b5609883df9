/*
 * Wraps a liveness check result: the confidence score, a pass or fail flag and the time taken. The
 * static factory parses these from a map of loosely typed values.
 */
package com.evnefen.livenessdetection.models.networkingModels;

import androidx.annotation.Keep;

import java.util.Map;

@Keep
public class OzLivenessResponseModel {
    private float confidence;
    private boolean result;
    private double timeTaken;

    public OzLivenessResponseModel(float confidence, boolean result, double time) {
        this.confidence = confidence;
        this.result = result;
        this.timeTaken = time;
    }

    /**
     * Each value goes through toString() and then a parser. For example, {"liveness_confidence":
     * 0.93, "liveness_result": true, "time_taken": "1.5"} yields 0.93f, true and 1.5. A missing
     * key calls toString() on null, and a non-numeric value fails to parse; either way the method
     * returns null.
     */
    public static OzLivenessResponseModel fromJsonMap(Map<String, Object> jsonMap){
        try {
            return new OzLivenessResponseModel(
                    Float.parseFloat(jsonMap.get("liveness_confidence").toString()),
                    Boolean.parseBoolean(jsonMap.get("liveness_result").toString()),
                    Double.parseDouble(jsonMap.get("time_taken").toString())
            );
        } catch (Exception e){
            return null;
        }
    }

    public float getConfidence() {
        return confidence;
    }

    public boolean getResult() {
        return result;
    }

    public double getTimeTaken() {
        return timeTaken;
    }
}
