/*
 * Picks, builds and starts the scanner for an active, passive or combined liveness check. It can
 * also copy the started scanner's overlay settings onto an overlay the caller supplies. startScan
 * stores the scanner in the constant's scanPhase field, and scanIntoOverlay reads it back from
 * there. Because that field lives on the enum constant, each startScan on the same mode replaces
 * it for every caller.
 */
package com.evnefen.livenessdetection.enums;

import android.content.Context;

import com.evnefen.camera.camera.CameraSource;
import com.evnefen.livenessdetection.ActivePassiveLivenessScan;
import com.evnefen.livenessdetection.ActiveLivenessScan;
import com.evnefen.livenessdetection.ActiveLivenessScan2;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.PassiveLivenessScan;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.models.livenessDetectionModels.LivenessDetectionModel;
import com.evnefen.livenessdetection.overlay.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import unnamed.BaseScanner;
import unnamed.LivenessAction;

public enum LivenessMode{
    Active,
    Passive,
    ActiveAndPassive;

    /**
     * Holds the scanner most recently started for this mode, shared by all users of the constant.
     */
    private BaseScanner scanPhase;

    public BaseScanner<LivenessDetectionModel, OverlayWrapper> scanIntoOverlay(Context context, CameraSource cameraSource, OverlayWrapper overlay, LivenessAction[] livenessActions)
            throws LivenessException, ScanningException {

        // Right after startScan, result and scanPhase are the same object, so the check below and
        // the read from scanPhase refer to the same overlay.
        BaseScanner<LivenessDetectionModel, OverlayWrapper> result = startScan(context,cameraSource,livenessActions);

        // Copy the scanner's overlay settings onto the supplied overlay
        if(result.overlay != null){
            OverlayWrapper overlayWrapper = (OverlayWrapper) scanPhase.overlay;

            BrandTextBase view = overlayWrapper.view;
            view.visibility = 8;
            view.textSize = 12;
            // The caller's overlay now holds the scanner's view object itself, so the visibility
            // and text size set above apply to both overlays.
            overlay.view = view;

            overlay.rect = overlayWrapper.rect;
            overlay.verticalRectOffset = overlayWrapper.verticalRectOffset;
            overlay.horizontalRectOffset = overlayWrapper.horizontalRectOffset;
            overlay.overlayColor = overlayWrapper.overlayColor;

            // init runs only after every field is copied, so it sees the scanner's geometry and
            // colour.
            overlay.init();
            overlay.invalidate();
        }
        return result;
    }

    /**
     * Every branch constructs, then initializes, then starts, in that order. The array cast checks
     * the array's runtime type, so for Active the caller must pass an array created as
     * ActiveLivenessDetectionAction[]; a LivenessAction[] holding such elements throws
     * ClassCastException.
     */
    public BaseScanner<LivenessDetectionModel, OverlayWrapper> startScan(Context context, CameraSource cameraSource, LivenessAction[] livenessActions)
            throws LivenessException, ScanningException {
        switch (this){
            case Active:
                scanPhase = new ActiveLivenessScan2(context,cameraSource, (ActiveLivenessDetectionAction[])livenessActions);
                scanPhase.initialize();
                scanPhase.start();
                return scanPhase;
            case ActiveAndPassive:
                scanPhase = new ActivePassiveLivenessScan(context,cameraSource, (ActivePassiveLivenessDetectionAction[])livenessActions);
                scanPhase.initialize();
                scanPhase.start();
                return scanPhase;
            case Passive:
                // Passive ignores livenessActions; the offline passive flag chooses
                // PassiveLivenessScan, otherwise ActiveLivenessScan.
                if(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOfflinePassiveLiveness()){
                    scanPhase = new PassiveLivenessScan(context,cameraSource);
                }else {
                    scanPhase = new ActiveLivenessScan(context, cameraSource);

                }
                scanPhase.initialize();
                scanPhase.start();
                return scanPhase;
            // None of the three constants reaches this branch.
            default:
                return null;
        }
    }
}
