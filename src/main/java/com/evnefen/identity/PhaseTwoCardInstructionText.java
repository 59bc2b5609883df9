/*
 * Builds the phase-two card instruction from the configured language. It places the text three
 * text heights above the cutout's top edge and returns it as a one-element array with a 700 ms
 * transition.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.AlternateLanguageTextSource;
import unnamed.OverlayView;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

public class PhaseTwoCardInstructionText extends InstructionTextBase<OverlayView> {

    public long transitionDuration = 700;
    public String phaseInstruction;

    public PhaseTwoCardInstructionText(Context appContext) {
        super(appContext);

        try {
            TextSource ts;
            // The language ordinal picks the source: 0 selects ScanLanguageStrings and 1 selects
            // AlternateLanguageTextSource. Others throw into the catch below, so the label stays
            // null.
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
            phaseInstruction = ts.getLabel(ScanMessageKey.PHASE_TWO_INSTRUCTION_CARD_TEXT);
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getYTranslation() {
        // This is the same placement as phase one, so both card phases put text at one height. For
        // example, centre.y 800, scaled height 250 and a text size of 20 give 490.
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
