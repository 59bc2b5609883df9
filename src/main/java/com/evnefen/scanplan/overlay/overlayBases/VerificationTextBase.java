/*
 * TextView base for verification text that starts invisible and fades in. initialize must be
 * called first: it stores the overlay as the model, sets layout, colour and vertical position,
 * builds the fade-in animator and then calls onSetupComplete. setVerificationText starts the fade
 * only on its first call after setup and sets the text directly on later calls, while
 * setVerificationTextWithFadeIn restarts the fade each time.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

import unnamed.BaseOverlay;
import unnamed.OverlayErrorHandler;
import unnamed.VerificationFadeListener;

@SuppressLint("AppCompatCustomView")
public abstract class VerificationTextBase<M> extends TextView {
    public M overlayModel;
    public OverlayErrorHandler errorHandler;

    public String verificationText;

    public ObjectAnimator fadeInAnimator;
    public boolean fadeStarted = false;

    public VerificationTextBase(Context context) {
        super(context);
    }

    public abstract int getVerificationTextColor();

    public abstract float getYTranslation();

    public abstract long getTransitionAnimationDuration();

    public abstract void onSetupComplete();

    public M getOverlayModel() {
        return overlayModel;
    }

    public VerificationTextBase initialize(BaseOverlay overlay) {
        // Unchecked cast, so an overlay of the wrong type fails only where the model is later used
        // as M.
        this.overlayModel = (M) overlay;
        try {
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            setGravity(Gravity.CENTER_HORIZONTAL);
            setTextColor(getVerificationTextColor());
            setAlpha(0);

            setY(getYTranslation());
        } catch (Resources.NotFoundException e) {
            OverlayDrawingException exception = new OverlayDrawingException("Error building verification text on overlay.");

            if (this.errorHandler != null) {
                errorHandler.onError(exception);
            }
        }

        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 1);
        fadeIn.setDuration(getTransitionAnimationDuration());
        fadeIn.addListener(new VerificationFadeListener(this));

        fadeInAnimator = fadeIn;
        onSetupComplete();
        return this;
    }

    public VerificationTextBase withTextSize(int size) {
        super.setTextSize(size);
        return this;
    }

    public void setVerificationText(String text) {
        verificationText = text;
        // The first call after initialize only stores the text and starts the fade, without
        // calling setText here; later calls, and any call before initialize, set the text
        // directly.
        if (!fadeStarted && fadeInAnimator != null) {
            fadeStarted = true;
            fadeInAnimator.start();
        } else {
            setText(text);
        }

    }

    public void setVerificationTextWithFadeIn(String text) {
        verificationText = text;
        // Before initialize, fadeInAnimator is null, so the text is only stored.
        if (fadeInAnimator != null) {
            fadeInAnimator.start();
        }
    }
}
