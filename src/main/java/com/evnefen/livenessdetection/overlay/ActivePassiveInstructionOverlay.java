/*
 * Shows the instruction for each step of an active-passive action plan. The text sits above the
 * cutout and uses a bundled regular font and the configured label color. getPhaseInstructions
 * turns the plan into one string per step for the instruction base class. showInstruction stores
 * the text and starts the inherited animator when one exists.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.enums.ActivePassiveLivenessDetectionAction;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import java.util.ArrayList;

import unnamed.LivenessOverlayModel;

public class ActivePassiveInstructionOverlay extends InstructionTextBase<LivenessOverlayModel> {

    public ActivePassiveLivenessDetectionAction[] actions;
    public long transitionDuration = 300;

    public ActivePassiveInstructionOverlay(Context context, ActivePassiveLivenessDetectionAction[] actionPlan){
        super(context);

        actions = actionPlan;
    }

    @Override
    public float getYTranslation() {
        // The text sits three text heights above the top edge of the cutout. For example, center.y
        // 900, radius 250 and text size 30 give 900 - 250 - 90 = 560.
        return getOverlayModel().cutout.center.y - getOverlayModel().getCutoutRadius() - (getTextSize() * 3);
    }

    @Override
    public void setupInstructionStyle() {
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Regular.ttf"));
        setInstructionTextSize(20);
    }

    @Override
    public void showInstruction(String text) {
        pendingInstruction = text;
        // If the animator has not been created yet, the text is kept in pendingInstruction and no
        // animation runs.
        if (instructionAnimator != null) {
            instructionAnimator.start();
        }
    }

    @Override
    public int getInstructionTextColor() {
        // The color is read from the global built instance on every call, so the configuration
        // must be built before this overlay draws.
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {

        ArrayList<String> instructions = new ArrayList<>();
        // Keeps the plan's order: the instruction at index i belongs to actions[i]. A null array
        // would throw here.
        for(ActivePassiveLivenessDetectionAction action : actions){
            instructions.add(action.getInstructionText());
        }

        return instructions.toArray(new String[0]);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
