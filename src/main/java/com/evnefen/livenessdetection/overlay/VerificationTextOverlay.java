/*
 * Draws verification text below the circular cutout. It applies a light bundled font at size 16
 * once setup completes and uses the configured sub-label color.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

import unnamed.LivenessOverlayModel;

public class VerificationTextOverlay extends VerificationTextBase<LivenessOverlayModel> {

    public long transitionDuration = 300;

    public VerificationTextOverlay(Context context){
        super(context);
    }

    @Override
    public float getYTranslation() {
        // The text goes one text height below the cutout's bottom edge. For example, center.y 800,
        // radius 300 and text size 32 give 800 + 300 + 32 = 1132.
        return getOverlayModel().cutout.center.y + getOverlayModel().getCutoutRadius() + getTextSize();
    }

    @Override
    public void onSetupComplete() {
        // The style is applied in onSetupComplete, the hook the verification base class provides,
        // rather than in the constructor.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf"));
        withTextSize(16);
    }

    @Override
    public int getVerificationTextColor() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlaySubLabelTextColor();
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
