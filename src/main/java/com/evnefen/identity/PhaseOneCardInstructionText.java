/*
 * Builds the phase-one card instruction from the configured language and places it three text
 * heights above the cutout's top edge. The instruction is fetched once in the constructor and
 * returned as a one-element array, with a 300 ms transition.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.AlternateLanguageTextSource;
import unnamed.OverlayView;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

public class PhaseOneCardInstructionText extends InstructionTextBase<OverlayView> {

    public long transitionDuration = 300;
    public String phaseInstruction;

    public PhaseOneCardInstructionText(Context appContext) {
        super(appContext);
        try {
            TextSource ts;
            // Ordinal 0 selects ScanLanguageStrings and 1 selects AlternateLanguageTextSource. Any
            // other ordinal throws, and the catch only prints it, so phaseInstruction stays null
            // and getPhaseInstructions returns a single null element.
            switch (EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage().ordinal()) {
                case 0:
                    ts = new ScanLanguageStrings();
                    break;
                case 1:
                    ts = new AlternateLanguageTextSource();
                    break;
                default:
                    throw new UnsupportedLanguageException("Language type error");
            }
            phaseInstruction = ts.getLabel(ScanMessageKey.PHASE_ONE_INSTRUCTION_CARD_TEXT);
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getYTranslation() {
        // The cutout's top edge is center.y minus getScaledHeight. For example, with center.y 800,
        // scaled height 250 and a text size of 20, this gives 800 - 250 - 60 = 490.
        return (getOverlayModel().display.center.y - getOverlayModel().getScaledHeight() - (3 * getTextSize()));
    }

    @Override
    public void onStyleSetup() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        applyTextSize(20);
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {
        return new String[]{phaseInstruction};
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
