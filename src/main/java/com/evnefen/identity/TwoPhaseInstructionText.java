/*
 * Shows separate instruction labels for the first and second scan phases, above the document
 * outline. The constructor resolves both labels through a LocalizedTextProvider for the configured
 * language. getPhaseInstructions returns them in phase order. The base class takes style, colour,
 * position and transition duration from the overrides.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.LocalizedTextProvider;
import unnamed.OverlayView;

public class TwoPhaseInstructionText extends InstructionTextBase<OverlayView> {
    /**
     * Null when the language is unsupported, because its construction throws inside the try.
     */
    public LocalizedTextProvider textProvider;
    public String phaseOneText;
    public String phaseTwoText;
    public long transitionDuration = 700L;

    public TwoPhaseInstructionText(Context context) {
        super(context);
        // An unsupported language prints the trace and leaves both phase texts empty.
        try {
            textProvider = new LocalizedTextProvider(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage());

            // Both labels are read once here; later language changes are not reflected.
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
        // Three text heights above the outline's top edge: center.y 800, scaled height 200 and
        // text size 20 give 800 - 200 - 60 = 540.
        return model.display.center.y - model.getScaledHeight() - (getTextSize() * 3);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
