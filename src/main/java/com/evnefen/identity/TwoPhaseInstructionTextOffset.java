/*
 * Shows two-phase instruction labels, positioned from the outline's bounds rather than its centre.
 * Labels, style and colour are resolved exactly as in TwoPhaseInstructionText. Only
 * getYTranslation computes the position differently.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.LocalizedTextProvider;
import unnamed.OverlayView;

public class TwoPhaseInstructionTextOffset extends InstructionTextBase<OverlayView> {
    /**
     * Null when the language is unsupported, because its construction throws inside the try.
     */
    public LocalizedTextProvider textProvider;
    public String phaseOneText;
    public String phaseTwoText;
    public long transitionDuration = 700L;

    public TwoPhaseInstructionTextOffset(Context context) {
        super(context);
        // If the language is unsupported, the trace is printed and both phase texts are empty.
        try {
            textProvider = new LocalizedTextProvider(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage());

            phaseOneText = textProvider.getLabel(ScanMessageKey.PHASE_ONE_INSTRUCTION_CARD_TEXT);
            phaseTwoText = textProvider.getLabel(ScanMessageKey.PHASE_TWO_INSTRUCTION_CARD_TEXT);


        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
            phaseOneText = "";
            phaseTwoText = "";
        }

    }

    @Override
    public void applyInstructionStyle() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        withInstructionTextSize(20);
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {
        // Index 0 is phase one and index 1 is phase two.
        String[] phases = {phaseOneText, phaseTwoText};
        return phases;
    }

    @Override
    public float getYTranslation() {
        OverlayView model = getOverlayModel();
        // Math.abs makes the sign of bounds.bottom - height irrelevant: bottom 900, height 860 and
        // text size 20 give 40 * 5 - 20 = 180.
        return Math.abs(model.bounds.bottom - model.height) * 5 - getTextSize();
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
