/*
 * Shows the instruction for the current phase as a full-width text view. A subclass supplies the
 * colour, the vertical position, the fade duration and the list of phase instructions.
 * initialize(model) runs the three style hooks in order and then builds the fade-in animator.
 * Before initialize has run, showInstruction sets the text directly with no fade.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The instruction of the current phase. Each new instruction fades in: showInstruction stores it
 * and starts the animator, which sets the text as it begins.
 */
@SuppressLint("AppCompatCustomView")
public abstract class InstructionTextBase<M> extends TextView {
    public M overlayModel;
    /**
     * Written by showInstruction and read by the animator's start listener, so the visible text
     * changes only when a fade begins.
     */
    public String pendingInstruction;
    public ObjectAnimator instructionAnimator;
    /**
     * Read only by updateInstruction. OverlayWrapper does not use this field; it passes its own
     * index to showPhaseInstruction.
     */
    public int phaseIndex;

    public InstructionTextBase(Context context) {
        super(context);
    }

    public abstract float getYTranslation();

    /**
     * The style, which the identity overlays set under the names applyTextStyle,
     * applyInstructionStyle or onStyleSetup.
     */
    public void setupInstructionStyle() {
        // All three hooks are empty by default, so a subclass overrides only the ones it needs.
        applyTextStyle();
        applyInstructionStyle();
        onStyleSetup();
    }

    public void applyTextStyle() {
    }

    public void applyInstructionStyle() {
    }

    public void onStyleSetup() {
    }

    public abstract int getInstructionTextColor();

    public abstract String[] getPhaseInstructions();

    public abstract long getTransitionAnimationDuration();

    public M getOverlayModel() {
        return overlayModel;
    }

    public void setInstructionTextSize(int size) {
        setTextSize(size);
    }

    public void applyTextSize(int size) { setInstructionTextSize(size); }
    public void withInstructionTextSize(int size) { setInstructionTextSize(size); }

    public InstructionTextBase<M> initialize(M model) {
        this.overlayModel = model;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setupInstructionStyle();
        setTextColor(getInstructionTextColor());
        // The vertical position comes from the subclass and is set each time initialize runs.
        setY(getYTranslation());
        // The view's alpha goes from 0 to 1 over the duration that the subclass gives.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 0, 1);
        fadeIn.setDuration(getTransitionAnimationDuration());
        fadeIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The text is set when the fade starts rather than when it is requested, so each
                // new instruction appears at alpha 0 and fades in.
                setText(pendingInstruction);
            }
        });
        instructionAnimator = fadeIn;
        return this;
    }

    public void showInstruction(String text) {
        pendingInstruction = text;
        if (instructionAnimator != null) {
            instructionAnimator.start();
        } else {
            setText(text);
        }
    }

    /**
     * The instruction of phase index, or nothing past the last phase.
     */
    public void updateInstruction() {
        showPhaseInstruction(phaseIndex);
    }

    public void showPhaseInstruction(int index) {
        String[] instructions = getPhaseInstructions();
        // A null list also gives empty text. Example: with three instructions, index 2 shows the
        // third one and index 3 shows "".
        showInstruction(instructions != null && index < instructions.length ? instructions[index] : "");
    }
}
