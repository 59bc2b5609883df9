/*
 * Holds one audit record for a biometric scan: the feature run, its result or failure reason, how
 * long it took, the device model and OS version, and whether the scan succeeded. Callers fill it
 * either through the full constructor or through the no-arg constructor followed by setters. There
 * are no getters, and ObjectID and Platform have no setters. @Keep stops code shrinking from
 * removing the class or renaming its members, so the field names stay as written.
 */
package com.evnefen.livenessdetection.models.networkingModels;

import androidx.annotation.Keep;

@Keep
public class AuditRequestModel {
    /**
     * ObjectID and Platform get fixed values from their initializers, which run before either
     * constructor body, so every instance carries them unchanged.
     */
    private String ObjectID = "EvnefenBiometricsSDKAuditingModel";
    private String CorrelationID;
    private String Feature;
    private String FeatureResult;
    private String Platform = "Android";
    private String FeatureFailureReason;
    private long ExecutionTimeMillis;
    private String PhoneModel;
    private String OSVersion;
    private boolean SuccessfulScan;

    /**
     * Leaves the other strings null, ExecutionTimeMillis at 0 and SuccessfulScan false until the
     * setters are called.
     */
    public AuditRequestModel() { }

    /**
     * Parameters come in a different order from the fields, with successfulScan first. The
     * OSVersion parameter shadows the field, so the assignment needs "this.".
     */
    public AuditRequestModel(boolean successfulScan, String correlationID, String feature, String featureResult, String featureFailureReason, long executionTimeMillis, String phoneModel, String OSVersion) {
        SuccessfulScan = successfulScan;
        CorrelationID = correlationID;
        Feature = feature;
        FeatureResult = featureResult;
        FeatureFailureReason = featureFailureReason;
        ExecutionTimeMillis = executionTimeMillis;
        PhoneModel = phoneModel;
        this.OSVersion = OSVersion;
    }

    public void setCorrelationID(String correlationID) {
        CorrelationID = correlationID;
    }

    public void setExecutionTimeMillis(long executionTimeMillis) {
        ExecutionTimeMillis = executionTimeMillis;
    }

    public void setFeature(String feature) {
        Feature = feature;
    }

    public void setFeatureFailureReason(String featureFailureReason) {
        FeatureFailureReason = featureFailureReason;
    }

    public void setFeatureResult(String featureResult) {
        FeatureResult = featureResult;
    }

    /**
     * The parameter shares the field's name, so "this." is required; without it the assignment
     * would only set the parameter.
     */
    public void setOSVersion(String OSVersion) {
        this.OSVersion = OSVersion;
    }

    public void setPhoneModel(String phoneModel) {
        PhoneModel = phoneModel;
    }

    public void setSuccessfulScan(boolean successfulScan) {
        SuccessfulScan = successfulScan;
    }

}
