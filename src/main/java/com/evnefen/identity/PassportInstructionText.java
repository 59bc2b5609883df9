package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import unnamed.AlternateLanguageTextSource;
import unnamed.OverlayView;
import unnamed.ScanLanguageStrings;
import unnamed.TextSource;

/**
 * Instruction text shown above the passport cutout.
 */
public class PassportInstructionText extends InstructionTextBase<OverlayView> {

    /**
     * Returned by getTransitionAnimationDuration. It is public, so callers can change it after
     * construction.
     */
    public long transitionDuration = 700;
    /**
     * Stays null if the language lookup in the constructor fails.
     */
    public String phaseInstructionText;

    public PassportInstructionText(Context context) {
        super(context);
        try {
            TextSource textSource = null;
            // The text source is picked by the position of the configured language
            switch(EvnefenIdentity.getBuiltInstance().getConfiguration().getLanguage().ordinal()) {
                case 0: {
                    textSource = new ScanLanguageStrings();
                    break;
                }
                case 1: {
                    textSource = new AlternateLanguageTextSource();
                    break;
                }
                // Only ordinals 0 and 1 are supported, so reordering the language enum changes
                // which text source is used. Any other ordinal throws. The catch below only prints
                // the error, which leaves phaseInstructionText null.
                default:
                    throw new UnsupportedLanguageException("Language type error");
            }
            phaseInstructionText = textSource.getLabel(ScanMessageKey.PHASE_ONE_INSTRUCTION_DOCUMENT_TEXT);
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {
        // This text has a single phase, so the array always has exactly one element.
        return new String[] {
                phaseInstructionText
        };
    }

    @Override
    public float getYTranslation() {
        // Places the text three text sizes above the overlay's top edge. For example, origin.y
        // 600, scaled height 100 and text size 20 give 600 - 100 - 60 = 440.
        return getOverlayModel().display.center.y - getOverlayModel().getScaledHeight() - getTextSize() * 3;
    }

    @Override

    public void applyTextStyle() {
        // The font is loaded from assets on every call. createFromAsset throws if that path is
        // missing.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        setInstructionTextSize(20);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
