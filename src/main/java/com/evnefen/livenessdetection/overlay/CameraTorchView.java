/*
 * A torch view that tells its base class whether the front camera is in use, based on the
 * configured camera facing.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;

import com.evnefen.camera.views.TorchViewBase;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.enums.CameraFacing;

import unnamed.LivenessOverlayModel;

public class CameraTorchView extends TorchViewBase {

    public LivenessOverlayModel overlayModel;

    public CameraTorchView(Context context) {
        super(context);

    }

    @Override
    public boolean isFrontCamera() {
        // Only CameraFacing.Front gives true. Any other facing gives false.
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getCameraFacing() == CameraFacing.Front;
    }
}
