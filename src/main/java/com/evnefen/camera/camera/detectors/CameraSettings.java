/*
 * Collects camera options through a chained Builder that writes into one CameraSettingsModel;
 * build hands the builder to the constructor, which copies the model's delay start and focus count
 * threshold into public int fields.
 */
package com.evnefen.camera.camera.detectors;

import androidx.annotation.Keep;

import unnamed.CameraSettingsModel;

public class CameraSettings {
    public int delayStart;
    public int focusCountThreshold;

    public CameraSettings(Builder builder) {
        this.delayStart = builder.getCameraSettingsModel().delayStart;
        this.focusCountThreshold = builder.getCameraSettingsModel().focusCountThreshold;
        boolean enableManualCapture = builder.getCameraSettingsModel().enableManualCapture;
    }
    @Keep
    public static class Builder {
        /**
         * Every setter writes into this one model and build reads it as it stands, so settings
         * built later from the same builder carry over values set earlier.
         */
        public CameraSettingsModel mCameraSettingsModel = new CameraSettingsModel();

        @Keep
        public CameraSettings build() {
            return new CameraSettings(this);
        }

        public CameraSettings.Builder setDelayStart(int delayStart){
            mCameraSettingsModel.delayStart = delayStart;
            return this;
        }

        public CameraSettings.Builder setEnableManualCapture(boolean enableManualCapture){
            mCameraSettingsModel.enableManualCapture = enableManualCapture;
            return this;
        }

        public CameraSettings.Builder setFocusCountThreshold(int focusCount){
            mCameraSettingsModel.focusCountThreshold = focusCount;
            return this;
        }

        public CameraSettingsModel getCameraSettingsModel(){
           return mCameraSettingsModel;
        }
    }
}
