/*
 * Styles the verification sub-label in light Roboto at size 16 with the configured sub-label
 * colour. It places the sub-label near the display bottom with no transition.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

import unnamed.OverlayView;

public class SubLabelVerificationText extends VerificationTextBase<OverlayView> {

    public SubLabelVerificationText(Context appContext) {
        super(appContext);
    }

    @Override
    public void onSetupComplete() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf"));
        withTextSize(16);
    }

    @Override
    public float getYTranslation() {
        // The gap is mirrored from the bottom. For example, a display height of 2000, an overlay
        // height of 1900 and a text size of 16 give 2000 - 500 + 16 = 1516.
        int diff = Math.abs(getOverlayModel().display.size.y - getOverlayModel().height);
        return getOverlayModel().display.size.y - (diff * 5) + getTextSize();
    }

    @Override
    public int getVerificationTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlaySubLabelTextColor();
    }

    @Override
    public long getTransitionAnimationDuration() {
        return 0;
    }
}
