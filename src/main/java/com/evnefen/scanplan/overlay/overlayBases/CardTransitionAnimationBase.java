/*
 * Builds a card-flip transition on a FrameLayout whose subclasses supply the front and back card
 * views, the durations, the offsets and the size. setUpTransition places the front card, positions
 * and sizes the layout, hides it at zero alpha and stores the animator from
 * createTransitionAnimator. That animator fades the card in, turns it edge-on, swaps in the back
 * card, finishes the turn, fades out and resets the rotation, then puts the front card back.
 * transitionAnimator stays null until setUpTransition succeeds, and starting it is left to the
 * caller.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

import unnamed.BaseOverlay;
import unnamed.OverlayErrorHandler;

public abstract class CardTransitionAnimationBase<M> extends FrameLayout {
    public static final int DEFAULT_INDEX = 0;

    public AnimatorSet transitionAnimator;

    public BaseOverlay overlayModel;
    public OverlayErrorHandler errorHandler;

    /**
     * Added to both translations in setUpTransition, so a change takes effect only when
     * setUpTransition runs again.
     */
    public int padding = 30;

    public CardTransitionAnimationBase(Context context) {
        super(context);
    }

    public abstract View getFrontAnimationCard();

    public abstract View getBackAnimationCard();

    public abstract long getFadeDuration();

    public abstract long getAnimationDuration();

    public abstract float getXTranslation();

    public abstract float getYTranslation();

    public abstract int getLayoutParamsWidth();

    public abstract int getLayoutParamsHeight();

    public BaseOverlay getOverlayModel() {
        return this.overlayModel;
    }

    public int getPadding() {
        return this.padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public final AnimatorSet createTransitionAnimator() throws OverlayDrawingException {
        try {
            AnimatorSet animator = new AnimatorSet();
            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(this, View.ALPHA, 1);
            fadeIn.setDuration(getFadeDuration());

            ObjectAnimator halfTurnVertical = ObjectAnimator.ofFloat(this, View.ROTATION_Y, -90);
            // Each rotation step takes half the total, so the two turns together last
            // getAnimationDuration(); with 800 ms each turn takes 400 ms, and integer division
            // drops the odd millisecond of an odd total.
            halfTurnVertical.setDuration(getAnimationDuration() / 2);
            // Swap to the back card once the card is edge-on
            halfTurnVertical.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    removeAllViews();
                    addView(getBackAnimationCard());
                }
            });

            // Turning on from -90 to -180 completes the flip while the back card is attached.
            ObjectAnimator secondHalfTurnVertical = ObjectAnimator.ofFloat(this, View.ROTATION_Y, -180);
            secondHalfTurnVertical.setDuration(getAnimationDuration() / 2);

            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(this, View.ALPHA, 0);
            fadeOut.setDuration(getFadeDuration());

            // The rotation is reset only after fading out, so the card is back at 0 degrees for
            // the next run without a visible turn.
            ObjectAnimator resetRotation = ObjectAnimator.ofFloat(this, View.ROTATION_Y, 0);
            resetRotation.setDuration(getAnimationDuration() / 2);

            // Each step starts when the previous one ends, so the swap listener fires exactly at
            // the edge-on point between the two turns.
            animator.playSequentially(fadeIn, halfTurnVertical, secondHalfTurnVertical, fadeOut, resetRotation);
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Putting the front card back when the whole set ends leaves the view in its
                    // starting state for a replay.
                    removeAllViews();
                    addView(getFrontAnimationCard());
                }
            });

            return animator;
        } catch (Exception e) {
            throw new OverlayDrawingException("Error building card transition animator set on overlay.");
        }
    }

    public final void setUpTransition() throws OverlayDrawingException {
        try {
            // Layout params must exist before the width and height assignments below, which change
            // getLayoutParams() in place.
            setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            removeAllViews();
            addView(getFrontAnimationCard());
            setTranslationX(getXTranslation() + padding);
            setTranslationY(getYTranslation() + padding);
            getLayoutParams().width = getLayoutParamsWidth();
            getLayoutParams().height = getLayoutParamsHeight();
            setVisibility(VISIBLE);
            // The view is VISIBLE but fully transparent until fadeIn raises alpha to 1.
            setAlpha(0);
            // A large camera distance flattens the perspective of the Y rotation so the card is
            // less distorted as it turns.
            setCameraDistance(10000);
            transitionAnimator = createTransitionAnimator();
        } catch (Exception e) {
            throw new OverlayDrawingException("Error building card transition animation on overlay.");
        }
    }
}
