/*
 * Shows a brand title above a subtitle inside a vertical layout that is centred horizontally at
 * the bottom. A subclass supplies the texts and colours through the abstract getters, and it can
 * supply a style through applyStyle. initialize(model) stores the model, runs the style hook and
 * then applies the text, colour, size, padding and visibility fields, so fields changed afterwards
 * take effect only on the next initialize.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The brand's title and subtitle, stacked at the bottom of the overlay. visibility and textSize
 * are applied when the overlay initializes it.
 */
public abstract class BrandTextBase<M> extends LinearLayout {
    public M overlayModel;
    public int visibility = VISIBLE;
    /**
     * A value of 0 means the style's sizes are used.
     */
    public int textSize;
    /**
     * Each size has two field names, and initialize uses the larger value of each pair.
     */
    public int brandTitleTextSize;
    public int brandSubtitleTextSize;
    public int brandingTitleTextSize;
    public int brandingSubtitleTextSize;
    public int padding;
    public final TextView titleView;
    public final TextView subtitleView;

    /**
     * The two text views are created and added only once, here. initialize only changes their
     * content and style.
     */
    public BrandTextBase(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        addView(titleView);
        addView(subtitleView);
    }

    public abstract String getBrandTitleText();

    public abstract String getBrandSubtitleText();

    /**
     * The style, which the identity overlay sets under the name applyStyle.
     */
    public void setupBrandStyle() {
        applyStyle();
    }

    public void applyStyle() {
    }

    public abstract int getBrandTitleTextColor();

    public abstract int getBrandSubtitleTextColor();

    public M getOverlayModel() {
        return overlayModel;
    }

    public void setBrandingTitleTypeface(Typeface typeface) {
        titleView.setTypeface(typeface);
    }

    public void setBrandingSubtitleTypeface(Typeface typeface) {
        subtitleView.setTypeface(typeface);
    }

    /**
     * A textSize set from outside overrides both sizes of the style.
     */
    public BrandTextBase<M> initialize(M model) {
        this.overlayModel = model;
        // The style hook runs before the size fields are read, so sizes that it sets are used in
        // the steps that follow.
        setupBrandStyle();
        titleView.setText(getBrandTitleText());
        subtitleView.setText(getBrandSubtitleText());
        titleView.setTextColor(getBrandTitleTextColor());
        subtitleView.setTextColor(getBrandSubtitleTextColor());
        // Sizes are given in sp. Example: with textSize 0, brandTitleTextSize 18 and
        // brandingTitleTextSize 0, the title is 18 sp. With textSize 14, both the title and the
        // subtitle are 14 sp.
        titleView.setTextSize(textSize > 0 ? textSize : Math.max(brandTitleTextSize, brandingTitleTextSize));
        subtitleView.setTextSize(textSize > 0 ? textSize : Math.max(brandSubtitleTextSize, brandingSubtitleTextSize));
        // The same padding is applied to all four sides.
        setPadding(padding, padding, padding, padding);
        setVisibility(visibility);
        return this;
    }
}
