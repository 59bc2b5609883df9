package com.evnefen.livenessdetection.models.livenessDetectionModels;

import android.graphics.Bitmap;

import androidx.annotation.Keep;

/**
 * An object that holds passive liveness detection controller results
 * <p>
 */
@Keep
public class PassiveLivenessDetectionModel extends LivenessDetectionModel {
    /**
     * Stored as passed. Nothing in this class ties it to the isAlive flag or to a threshold.
     */
    private float livenessConfidence;

    /**
     * Constructor
     *
     * @param isLive             result from passive liveness detection
     * @param livenessConfidence passive result from liveness detection
     * @param selfieImage        selfie image
     * @param croppedSelfieImage cropped selfie image
     */
    public PassiveLivenessDetectionModel(boolean isLive, float livenessConfidence,
                                         Bitmap selfieImage, Bitmap croppedSelfieImage) {
        // saveImages is inherited, so only the two selfie images are written for this model.
        super(isLive, selfieImage, croppedSelfieImage);
        this.livenessConfidence = livenessConfidence;
    }

    /**
     * Gets the liveness confidence
     *
     * @return liveness confidence
     */
    @Keep
    public float getLivenessConfidence() {
        return livenessConfidence;
    }
}
