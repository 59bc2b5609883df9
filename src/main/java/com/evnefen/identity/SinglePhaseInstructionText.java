/*
 * Shows one instruction label above the document outline. The constructor resolves the label from
 * a text source chosen by the configured language's ordinal. getPhaseInstructions returns it as
 * the only phase entry. The style, colour, vertical position and transition duration are supplied
 * through the overrides the base class calls.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.AlternateLanguageTextSource;
import unnamed.OverlayView;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

public class SinglePhaseInstructionText extends InstructionTextBase<OverlayView> {

    public String instructionText;
    /**
     * Returned as the transition duration; public and mutable, so callers can change it before
     * transitions run.
     */
    public long transitionDuration = 700L;

    public SinglePhaseInstructionText(Context context) {
        super(context);


        try {
            TextSource textSource;

            // only the first two language ordinals have text sources
            switch (EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage().ordinal()) {
                case 0:
                    textSource = new ScanLanguageStrings();
                    break;
                case 1:
                    textSource = new AlternateLanguageTextSource();
                    break;
                default:
                    throw new UnsupportedLanguageException("Language type error");
            }

            instructionText = textSource.getLabel(ScanMessageKey.PHASE_ONE_INSTRUCTION_CARD_TEXT);

        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
            instructionText = "";
        }

    }

    @Override
    public void applyInstructionStyle() {
        // Loads the Roboto Regular typeface from the app assets on each call and sets the size to
        // 20.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        withInstructionTextSize(20);
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {
        // One entry per phase, so a single string here.
        String[] phases = {instructionText};
        return phases;
    }

    @Override
    public float getYTranslation() {
        OverlayView model = getOverlayModel();
        // Places the text three text heights above the outline's top edge: center.y 800, scaled
        // height 200 and text size 20 give 800 - 200 - 60 = 540.
        return model.display.center.y - model.getScaledHeight() - (getTextSize() * 3);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
