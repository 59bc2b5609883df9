/*
 * Builds the phase-one document instruction from the configured language and positions it from the
 * gap between display height and overlay height. It returns that single instruction with a 700 ms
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

public class PhaseOneDocumentInstructionText extends InstructionTextBase<OverlayView> {

    public long transitionDuration = 700;
    public String phaseInstruction;

    public PhaseOneDocumentInstructionText(Context appContext) {
        super(appContext);
        try {
            TextSource ts;
            // Only ordinals 0 and 1 map to a text source. Any other value throws, and the
            // exception is caught and printed, which leaves phaseInstruction null for
            // getPhaseInstructions.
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
            phaseInstruction = ts.getLabel(ScanMessageKey.PHASE_ONE_INSTRUCTION_DOCUMENT_TEXT);
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public float getYTranslation() {
        // The offset is five times the height gap, less one text size. For example, a display
        // height of 2000, an overlay height of 1900 and a text size of 20 give 100*5 - 20 = 480.
        // Equal heights give -textSize.
        return Math.abs(getOverlayModel().display.size.y - getOverlayModel().height) * 5 - getTextSize();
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
