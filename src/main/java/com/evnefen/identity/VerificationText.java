/*
 * Draws the verification text just below the document outline, in the configured sub-label colour
 * with a light typeface.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

import unnamed.OverlayView;

public class VerificationText extends VerificationTextBase<OverlayView> {
    public long transitionDuration = 700L;

    public VerificationText(Context context) {
        super(context);
    }

    @Override
    public void onSetupComplete() {
        // Runs once setup completes: loads Roboto Light from the assets and sets size 16.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf"));
        withTextSize(16);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }

    @Override
    public int getVerificationTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlaySubLabelTextColor();
    }

    @Override
    public float getYTranslation() {
        OverlayView model = getOverlayModel();
        // One text height below the outline's bottom edge: center.y 800, scaled height 200 and
        // text size 16 give 800 + 200 + 16 = 1016.
        return (float) model.display.center.y + model.getScaledHeight() + getTextSize();
    }
}
