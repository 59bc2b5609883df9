package com.evnefen.identity;

import android.content.Context;

import com.evnefen.camera.views.TorchViewBase;
import com.evnefen.identity.enums.CameraFacing;

import unnamed.OverlayView;

/**
 * Torch toggle that knows whether the configured camera faces the front.
 */
public class TorchView extends TorchViewBase {
    public OverlayView overlayModel;

    public TorchView(Context context) {
        super(context);
    }

    @Override
    public boolean isFrontCamera() {
        // Read from the configuration on every call, so a change of camera facing is seen without
        // recreating the view.
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getCameraFacing() == CameraFacing.Front;
    }
}
