/*
 * Shows the three instructions used when a passive check starts, with the text drawn from a
 * localizer. The text sits above the cutout in a bundled font and the configured label color. The
 * transition duration is fixed at 300 rather than held in a field.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.LocalizedTextProvider2;
import unnamed.LivenessOverlayModel;

public class PassiveStartInstructionOverlay extends InstructionTextBase<LivenessOverlayModel> {

    public LocalizedTextProvider2 localizer;

    public PassiveStartInstructionOverlay(Context context, LocalizedTextProvider2 localizer) {
        super(context);

        this.localizer = localizer;
    }

    @Override
    public float getYTranslation() {
        return getOverlayModel().cutout.center.y - getOverlayModel().getCutoutRadius() - (getTextSize() * 3);
    }

    @Override
    public void setupInstructionStyle() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        setInstructionTextSize(20);
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {

        // The three messages come in a fixed order: liveness detection, face capture, then
        // authorization. If any lookup throws LivenessException, the stack trace is printed and
        // the method returns null instead of a partial array. The caller therefore gets either all
        // three strings or null.
        try {
            return new String[]{
                    localizer.getMessage(LocalizationText.PASSIVE_START_OZ_LIVENESS_DETECTION_INSTRUCTION_TEXT),
                    localizer.getMessage(LocalizationText.PASSIVE_START_FACE_CAPTURE_INSTRUCTION_TEXT),
                    localizer.getMessage(LocalizationText.PASSIVE_START_OZ_AUTHORIZE_INSTRUCTION_TEXT)
            };
        } catch (LivenessException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public long getTransitionAnimationDuration() {
        // This duration is a constant. The other instruction overlays return a public field that
        // callers can change.
        return 300;
    }
}
