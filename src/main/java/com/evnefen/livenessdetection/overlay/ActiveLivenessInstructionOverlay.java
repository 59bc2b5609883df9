/*
 * Shows the on-screen instruction for each step of an active liveness action plan. It positions
 * the text above the circular cutout and styles it with a bundled font and the configured label
 * color. The instruction base class takes one string per action from getPhaseInstructions.
 * showInstruction only queues the text and starts the base class's animator.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.enums.ActiveLivenessDetectionAction;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;

import java.util.ArrayList;

import unnamed.LivenessOverlayModel;

public class ActiveLivenessInstructionOverlay extends InstructionTextBase<LivenessOverlayModel> {

    public ActiveLivenessDetectionAction[] actions;
    /**
     * getTransitionAnimationDuration returns this value. The field is public, so it can be changed
     * after construction.
     */
    public long transitionDuration = 300;

    public ActiveLivenessInstructionOverlay(Context context, ActiveLivenessDetectionAction[] actionPlan){
        super(context);

        actions = actionPlan;
    }

    @Override
    public float getYTranslation() {
        // Places the text three text heights above the cutout's top edge. For example, center.y
        // 800, radius 300 and text size 40 give 800 - 300 - 120 = 380.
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
        // The animator may still be null. In that case the text is only stored in
        // pendingInstruction and nothing starts.
        if (instructionAnimator != null) {
            instructionAnimator.start();
        }
    }

    @Override
    public int getInstructionTextColor() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayLabelTextColor();
    }

    @Override
    public String[] getPhaseInstructions() {

        ArrayList<String> instructions = new ArrayList<>();
        // Makes one instruction per action, in plan order. An empty plan gives an empty array, and
        // a null plan throws.
        for(ActiveLivenessDetectionAction action : actions){
            instructions.add(action.getInstructionText());
        }

        return instructions.toArray(new String[0]);
    }

    @Override
    public long getTransitionAnimationDuration() {
        return transitionDuration;
    }
}
