/*
 * Builds the ID scan overlay as a view group of separate parts and drives its text through the
 * scan. Builder.build picks one part of each kind and copies colours and sizes from the
 * configuration. buildOverlay then measures the screen into an OverlayView model, sizes the cutout
 * from it, hands that model to each part and adds the parts as children. The message methods write
 * to the verification text, and the phase methods move the instruction text. The parts are on
 * screen only after buildOverlay has run.
 */
package com.evnefen.identity.overlays;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evnefen.camera.views.TorchViewBase;
import com.evnefen.identity.CutoutDocumentOverlay;
import com.evnefen.identity.EvnefenIdentity;
import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;
import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;
import com.evnefen.scanplan.overlay.overlayBases.CardTransitionAnimationBase;
import com.evnefen.scanplan.overlay.overlayBases.CutoutOverlayBase;
import com.evnefen.scanplan.overlay.overlayBases.InstructionTextBase;
import com.evnefen.scanplan.overlay.overlayBases.OverlayWrapperBase;
import com.evnefen.scanplan.overlay.overlayBases.VerificationTextBase;

import unnamed.OverlayErrorHandler;
import unnamed.OverlayRunnable;
import unnamed.OverlayView;

/**
 * The ID scan's overlay: the document cutout over the camera preview, the branding, the phase's
 * instruction above the cutout, a message below it, the card-turn animation between phases and
 * the torch button. buildOverlay() lays the parts out over one model of the screen.
 */
public class OverlayWrapper extends OverlayWrapperBase {
    /**
     * Counts constructions across all instances; both constructors add one and nothing here
     * subtracts.
     */
    public static int instanceCount;

    public CutoutOverlayBase<OverlayView> overlayShape;
    public BrandTextBase<OverlayView> brandText;
    public InstructionTextBase<OverlayView> instructionText;
    public VerificationTextBase<OverlayView> verificationText;
    public CardTransitionAnimationBase<OverlayView> cardTransitionAnimation;
    public TorchViewBase torchView;
    public OverlayErrorHandler overlayListener;
    public int overlayColor;
    public int borderColor;
    public int borderWidth;
    public int cornerRadius;
    /**
     * Set true at the end of buildOverlay; nothing here sets it back.
     */
    public boolean drawn;
    public OverlayView model;

    public OverlayWrapper(Context context) {
        super(context);
        instanceCount++;
    }

    public OverlayWrapper(Context context, AttributeSet attrs) {
        super(context, attrs);
        instanceCount++;
    }

    /**
     * Lays the parts out over the overlay's size (the screen's until it is measured): the cutout
     * takes its document's share of the screen's width at the document's aspect ratio.
     */
    public void buildOverlay() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Before the first layout pass getWidth and getHeight return 0, so the display's pixel
        // size stands in.
        int width = getWidth() > 0 ? getWidth() : metrics.widthPixels;
        int height = getHeight() > 0 ? getHeight() : metrics.heightPixels;
        model = new OverlayView(getContext(), width, height);
        // Only a CutoutDocumentOverlay carries document dimensions; any other shape leaves the
        // model as it was constructed.
        if (overlayShape instanceof CutoutDocumentOverlay) {
            CutoutDocumentOverlay document = (CutoutDocumentOverlay) overlayShape;
            model.screenSize = document.getDocumentDimensions();
            model.scale = document.getHorizontalScreenCutoutAllocation() / 2;
            Point center = model.display.center;
            // The cutout is centred, with getScaledWidth and getScaledHeight as half-extents. For
            // a centre of (540, 960), a scaled width of 400 and a scaled height of 250, the rect
            // is left 140, top 710, right 940, bottom 1210.
            model.overlayRect = new Rect(center.x - model.getScaledWidth(), center.y - model.getScaledHeight(),
                    center.x + model.getScaledWidth(), center.y + model.getScaledHeight());
        }
        // Clearing first lets buildOverlay run again without adding parts twice.
        removeAllViews();
        if (overlayShape != null) {
            // The shape gets the model and the error handler before it is attached, so it has both
            // when first drawn.
            overlayShape.overlayModel = model;
            overlayShape.errorHandler = errorHandler;
            addPart(overlayShape);
        }
        if (brandText != null) {
            addPart(brandText.initialize(model));
        }
        if (instructionText != null) {
            addPart(instructionText.initialize(model));
        }
        if (verificationText != null) {
            verificationText.errorHandler = errorHandler;
            addPart(verificationText.initialize(model));
        }
        if (cardTransitionAnimation != null) {
            cardTransitionAnimation.overlayModel = model;
            // If the transition cannot be set up, the error goes to handleError and the animation
            // is left out; the torch is still considered afterwards.
            try {
                cardTransitionAnimation.setUpTransition();
                addPart(cardTransitionAnimation);
            } catch (OverlayDrawingException e) {
                handleError(e);
            }
        }
        // The torch is added only when the built configuration enables the button.
        if (torchView != null && EvnefenIdentity.getBuiltInstance().getConfiguration().isEnableTorchButton()) {
            addPart(torchView);
        }
        drawn = true;
    }

    private void addPart(View part) {
        // A View may have only one parent, and addView throws IllegalStateException on a child
        // that already has one, so a part reused from an earlier build is detached first.
        if (part.getParent() instanceof ViewGroup) {
            ((ViewGroup) part.getParent()).removeView(part);
        }
        addView(part);
    }

    @Override
    public void handleError(OverlayDrawingException e) {
        // A set overlayListener takes every error; the base handler runs only when none is set.
        if (overlayListener != null) {
            overlayListener.onError(e);
        } else {
            super.handleError(e);
        }
    }

    public void showMessage(String text) {
        // Without a verification part, every message method does nothing.
        if (verificationText != null) {
            verificationText.setVerificationText(text);
        }
    }

    /**
     * This method and the setters below are aliases that all route to showMessage.
     */
    public void showText(String text) { showMessage(text); }

    public void showStatus(String text) { showMessage(text); }

    public void showFeedback(String text) { showMessage(text); }

    public void setText(String text) { showMessage(text); }

    public void setMessage(String text) { showMessage(text); }

    public void updateText(String text) { showMessage(text); }

    public void updateMessage(String text) { showMessage(text); }

    public void clearMessage() {
        // Clearing writes an empty string rather than hiding the part.
        showMessage("");
    }

    public void hideFeedback() { clearMessage(); }

    /**
     * The current phase's instruction, with no message under it.
     */
    public void showPhaseOverlay() {
        // The message is cleared first so no earlier feedback sits under the instruction.
        clearMessage();
        if (instructionText != null) {
            instructionText.showPhaseInstruction(instructionText.phaseIndex);
        }
    }

    /**
     * A phase has ended: the card turns over and the next phase's instruction shows.
     */
    public void advancePhase() {
        // post queues the runnable on the view's message queue, so it runs later on the UI thread,
        // not within this call.
        post(new OverlayRunnable(this));
    }

    public void onPhaseComplete() { advancePhase(); }

    public void onPhaseSuccess() { advancePhase(); }

    public void onScanSuccess() { clearMessage(); }

    /**
     * Back to the first phase's instruction.
     */
    public void resetOverlay() {
        if (instructionText != null) {
            // Setting the index to 0 first makes showPhaseOverlay show the first phase.
            instructionText.phaseIndex = 0;
        }
        showPhaseOverlay();
    }

    public void reset() { resetOverlay(); }

    public void h() { resetOverlay(); }

    /**
     * Parts of the overlay, set under any of their names.
     */
    public static class Builder {
        /**
         * Several fields feed each wrapper part; build takes the first non-null one in a fixed
         * order.
         */
        public CutoutOverlayBase<OverlayView> overlayModel;
        public CutoutOverlayBase<OverlayView> documentLayout;
        public CutoutOverlayBase<OverlayView> cutoutFrame;
        public CutoutOverlayBase<OverlayView> layout;
        public BrandTextBase<OverlayView> textOverlay;
        public BrandTextBase<OverlayView> brandText;
        public BrandTextBase<OverlayView> brandOverlay;
        public InstructionTextBase<OverlayView> textView;
        public InstructionTextBase<OverlayView> textInstruction;
        public InstructionTextBase<OverlayView> instructionText;
        public InstructionTextBase<OverlayView> instructionOverlay;
        public InstructionTextBase<OverlayView> labelText;
        public VerificationTextBase<OverlayView> verificationText;
        public VerificationTextBase<OverlayView> verificationView;
        public VerificationTextBase<OverlayView> verificationOverlay;
        public VerificationTextBase<OverlayView> subLabelText;
        public CardTransitionAnimationBase<OverlayView> cutoutAnimationView;
        public CardTransitionAnimationBase<OverlayView> animation;
        public CardTransitionAnimationBase<OverlayView> nfcAnimation;
        public CardTransitionAnimationBase<OverlayView> animationOverlay;
        public CardTransitionAnimationBase<OverlayView> cardAnimation;
        public TorchViewBase torchView;
        public TorchViewBase flashView;
        public TorchViewBase torch;
        public TorchViewBase torchOverlay;

        public OverlayWrapper build(Context context) {
            OverlayWrapper wrapper = new OverlayWrapper(context);
            // Order decides between duplicates: with overlayModel null and both documentLayout and
            // layout set, documentLayout wins and layout is ignored.
            wrapper.overlayShape = first(overlayModel, documentLayout, cutoutFrame, layout);
            wrapper.brandText = first(textOverlay, brandText, brandOverlay);
            wrapper.instructionText = first(textView, textInstruction, instructionText, instructionOverlay, labelText);
            wrapper.verificationText = first(verificationText, verificationView, verificationOverlay, subLabelText);
            wrapper.cardTransitionAnimation = first(cutoutAnimationView, animation, nfcAnimation, animationOverlay, cardAnimation);
            wrapper.torchView = first(torchView, flashView, torch, torchOverlay);
            // The configuration is read once here; later configuration changes do not reach a
            // wrapper that is already built.
            wrapper.overlayColor = EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayColor();
            wrapper.borderColor = EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderColor();
            wrapper.borderWidth = EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderThickness();
            wrapper.cornerRadius = EvnefenIdentity.getBuiltInstance().getConfiguration().getCutoutCornerRadius();
            return wrapper;
        }

        @SafeVarargs
        private static <T> T first(T... parts) {
            for (T part : parts) {
                if (part != null) {
                    return part;
                }
            }
            // When every argument is null, that wrapper part stays null and buildOverlay skips it.
            return null;
        }
    }
}
