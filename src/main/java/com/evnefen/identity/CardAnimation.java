/*
 * Animates a front and a back card view inside the overlay area. Both sizes come from the overlay
 * model's overlayRect, inset by layoutMargin on each side. The translations are the display centre
 * minus the model's scaled size. Every getter casts getOverlayModel() to OverlayView, so any other
 * model type throws ClassCastException.
 */
package com.evnefen.identity;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.evnefen.scanplan.overlay.overlayBases.CardTransitionAnimationBase;

import com.jalmevex.mobile.R;
import unnamed.OverlayView;

public class CardAnimation extends CardTransitionAnimationBase<OverlayView> {

    public long animationDuration = 1000;
    public long fadeDuration = 700;

    /**
     * Subtracted twice, once per side: an overlayRect 600 wide gives a card width of 600 - 60 =
     * 540.
     */
    public int layoutMargin = 30;

    public CardAnimation(Context context) {
        super(context);
    }

    @Override
    public long getAnimationDuration() {
        return animationDuration;
    }

    @Override
    public long getFadeDuration() {
        return fadeDuration;
    }

    @Override
    public int getLayoutParamsHeight() {
        // If overlayRect is shorter than 2 * layoutMargin, the result is negative.
        return ((OverlayView) getOverlayModel()).overlayRect.height()- (layoutMargin*2);
    }

    @Override
    public int getLayoutParamsWidth() {
        return ((OverlayView) getOverlayModel()).overlayRect.width() - (layoutMargin * 2);
    }

    @Override
    public View getFrontAnimationCard() {
        // A null root means the inflated view has no parent; a new view is created on every call.
        return FrameLayout.inflate(getContext(), R.layout.card_animation_front_layout, null);
    }

    @Override
    public View getBackAnimationCard() {
        return FrameLayout.inflate(getContext(), R.layout.card_animation_back_layout, null);
    }


    @Override
    public float getXTranslation() {
        // Example: a centre x of 500 with a scaled width of 300 gives an x translation of 200.
        return ((OverlayView) getOverlayModel()).display.center.x - ((OverlayView) getOverlayModel()).getScaledWidth();
    }

    @Override
    public float getYTranslation() {
        return ((OverlayView) getOverlayModel()).display.center.y - ((OverlayView) getOverlayModel()).getScaledHeight();
    }

}
