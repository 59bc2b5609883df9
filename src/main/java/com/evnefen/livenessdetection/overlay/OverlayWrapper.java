/*
 * Puts together the liveness overlay from parts supplied through the Builder and lays them out in
 * init() over one LivenessOverlayModel. init() can run again, and each run rebuilds the model and
 * adds the parts back. Every text method passes its text to showMessage, which writes it into the
 * verification text part. phaseIndex chooses the phase instruction that the instruction part
 * shows: resetPhaseOverlays moves it forward, reset sets it back to zero, and a phase past the
 * last one shows empty text. Both Builder.build and init read the configuration through
 * EvnefenLivenessDetection.getBuiltInstance(), so that instance has to exist before either of them
 * runs.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.views.TorchViewBase;
import com.evnefen.livenessdetection.CircleCutoutOverlay;
import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.LivenessException;
import com.evnefen.livenessdetection.localization.LocalizationText;
import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;
import com.evnefen.scanplan.overlay.overlayBases.CutoutOverlayBase;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

import unnamed.LivenessOverlayModel;
import unnamed.LocalizedTextProvider2;

/**
 * The liveness overlay: the face cutout over the camera preview, the branding, the current
 * phase's instruction above the cutout and a message below it, and the torch button. init() lays
 * the parts out over one model of the screen.
 */
public class OverlayWrapper extends OverlayWrapperBase {
    public CutoutOverlayBase<?> cutoutOverlay;
    public BrandTextBase view;
    public VerificationTextBase verificationTextOverlay;
    public InstructionTextBase instructionOverlay;
    public TorchViewBase torchView;
    /**
     * Bounding box of the cutout. init() recomputes it from the model's cutout centre and radii.
     */
    public RectF rect;
    /**
     * Set these before init(). init() adds them to the centre of model.cutoutShape, and with both
     * at zero the centre stays where it is.
     */
    public int verticalRectOffset;
    public int horizontalRectOffset;
    public int overlayColor;
    public LivenessOverlayModel model;
    /**
     * Starts at 0. It is passed to the instruction part, which shows empty text once the index is
     * past the last phase instruction.
     */
    public int phaseIndex;

    public OverlayWrapper(Context context) {
        super(context);
    }

    public OverlayWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Lays the parts out over the overlay's size (the screen's until it is measured).
     */
    @SuppressWarnings("unchecked")
    public void init() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // A view that has not been measured yet reports a width and height of 0. For example, an
        // unmeasured overlay on a 1080x2340 screen builds its model for 1080x2340.
        int width = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        int height = getHeight() > 0 ? getHeight() : metrics.heightPixels;
        model = new LivenessOverlayModel(getContext(), width, height);
        model.cutoutShape.center.offset(horizontalRectOffset, verticalRectOffset);
        // Example: a centre of (540, 900) with radii of 400 and 500 gives the rect (140, 400, 940,
        // 1400).
        rect = new RectF(model.cutout.center.x - model.getRadiusX(), model.cutout.center.y - model.getRadiusY(),
                model.cutout.center.x + model.getRadiusX(), model.cutout.center.y + model.getRadiusY());
        // Clearing the children first means that a repeated init() does not stack a second copy of
        // each part.
        removeAllViews();
        // The default circle cutout is kept in the field, so later calls to init() reuse it.
        if (cutoutOverlay == null) {
            cutoutOverlay = new CircleCutoutOverlay(getContext());
        }
        ((CutoutOverlayBase) cutoutOverlay).overlayModel = model;
        cutoutOverlay.errorHandler = errorHandler;
        addPart(cutoutOverlay);
        if (view != null) {
            addPart(view.initialize(model));
        }
        if (instructionOverlay != null) {
            addPart(instructionOverlay.initialize(model));
            // The instruction part shows the current phaseIndex, so a repeated init() stays on the
            // same phase.
            instructionOverlay.showPhaseInstruction(phaseIndex);
        }
        if (verificationTextOverlay != null) {
            verificationTextOverlay.errorHandler = errorHandler;
            addPart(verificationTextOverlay.initialize(model));
        }
        // The torch part is added only when it was supplied and the liveness configuration turns
        // the torch button on.
        if (torchView != null && EvnefenLivenessDetection.getBuiltInstance().getConfiguration().enableTorchButton) {
            addPart(torchView);
        }
    }

    /**
     * addView throws when the child already has a parent. Detaching the part first lets the same
     * part be added again on each init().
     */
    private void addPart(View part) {
        if (part.getParent() instanceof ViewGroup) {
            ((ViewGroup) part.getParent()).removeView(part);
        }
        addView(part);
    }

    /**
     * Does nothing when no verification text part was supplied.
     */
    public void showMessage(String text) {
        if (verificationTextOverlay != null) {
            verificationTextOverlay.setVerificationText(text);
        }
    }

    /**
     * This method, the next three and g all pass their text to showMessage, so each of them
     * changes only the message under the cutout.
     */
    public void showText(String text) { showMessage(text); }

    public void showStatus(String text) { showMessage(text); }

    public void showStatusText(String text) { showMessage(text); }

    public void showCountdownText(String text) { showMessage(text); }

    public void g(String text) { showMessage(text); }

    public void clearMessage() {
        showMessage("");
    }

    /**
     * The face has left the cutout.
     */
    public void showPositionError() {
        try {
            // The language comes from the liveness configuration. When the lookup throws
            // LivenessException, the stack trace is printed and the message stays as it was.
            showMessage(new LocalizedTextProvider2(EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getLanguage())
                    .getMessage(LocalizationText.PASSIVE_START_FACE_CAPTURE_INSTRUCTION_TEXT));
        } catch (LivenessException e) {
            e.printStackTrace();
        }
    }

    /**
     * The current phase's instruction again, with no message under it.
     */
    public void showSubInstruction() {
        // The message is cleared before the instruction is shown again, so an old error text does
        // not remain under the new instruction.
        clearMessage();
        if (instructionOverlay != null) {
            instructionOverlay.showPhaseInstruction(phaseIndex);
        }
    }

    /**
     * A phase has ended: the next phase's instruction.
     */
    public void resetPhaseOverlays() {
        // The index is raised before the instruction is shown. With three phase instructions, the
        // third call from index 0 reaches 3 and shows empty text.
        phaseIndex++;
        showSubInstruction();
    }

    public void reset() {
        phaseIndex = 0;
        showSubInstruction();
    }

    public void h() { reset(); }

    /**
     * Clears both texts but leaves phaseIndex as it is, so a later showSubInstruction() shows the
     * same phase again.
     */
    public void showCompleted() {
        clearMessage();
        if (instructionOverlay != null) {
            instructionOverlay.showInstruction("");
        }
    }

    /**
     * Parts of the overlay, set under either of their names.
     */
    public static class Builder {
        /**
         * When both names of a part are set, build() uses brandingOverlay, instructionOverlay and
         * torchView before brandingTextOverlay, instructionTextOverlay and cameraTorchView.
         */
        public CutoutOverlayBase<?> cutoutOverlay;
        public BrandTextBase brandingOverlay;
        public BrandTextBase brandingTextOverlay;
        public VerificationTextBase verificationTextOverlay;
        public InstructionTextBase instructionOverlay;
        public InstructionTextBase instructionTextOverlay;
        public TorchViewBase torchView;
        public TorchViewBase cameraTorchView;

        public OverlayWrapper build(Context context) {
            OverlayWrapper wrapper = new OverlayWrapper(context);
            wrapper.cutoutOverlay = cutoutOverlay;
            wrapper.view = brandingOverlay != null ? brandingOverlay : brandingTextOverlay;
            wrapper.verificationTextOverlay = verificationTextOverlay;
            wrapper.instructionOverlay = instructionOverlay != null ? instructionOverlay : instructionTextOverlay;
            wrapper.torchView = torchView != null ? torchView : cameraTorchView;
            // The colour is copied from the liveness configuration at build time.
            wrapper.overlayColor = EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayColor();
            return wrapper;
        }
    }
}
