package com.evnefen.identity;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;

import unnamed.OverlayView;

/**
 * Branding text overlay
 */
public class BrandTextOverlay extends BrandTextBase<OverlayView> {

    /**
     * Creates a new branding text overlay
     *
     * @param context The context
     */
    public BrandTextOverlay(Context context) {
        super(context);
    }

    /**
     * Applies the styling to the overlay
     */
    @Override
    public void applyStyle() {
        // Both fonts load from the app assets on every applyStyle call. A missing file under
        // assets/font makes createFromAsset throw.
        final Typeface brandingTitle = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Black.ttf");
        final Typeface brandingSubTitle = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");

        super.setBrandingTitleTypeface(brandingTitle);
        super.setBrandingSubtitleTypeface(brandingSubTitle);

        // The title is drawn larger than the subtitle, 14 against 10.
        brandingTitleTextSize = 14;
        brandingSubtitleTextSize = 10;
    }

    /**
     * Gets the brand title text
     *
     * @return The brand title text
     */
    @Override
    public String getBrandTitleText() {
        // Read from the built configuration on every call, so a null title throws
        // NullPointerException here. toUpperCase() with no argument uses the device default
        // locale.
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBrandingTitleText().toUpperCase();
    }

    /**
     * Gets the brand subtitle text
     *
     * @return The brand subtitle text
     */
    @Override
    public String getBrandSubtitleText() {
        // Same rules as the title: read per call, must be non-null, upper-cased in the default
        // locale.
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBrandingSubtitleText().toUpperCase();
    }

    /**
     * Gets the brand title text color
     *
     * @return The brand title text color
     */
    @Override
    public int getBrandTitleTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBrandingTitleColor();
    }

    /**
     * Gets the brand subtitle text color
     *
     * @return The brand subtitle text color
     */
    @Override
    public int getBrandSubtitleTextColor() {
        return EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBrandingSubtitleColor();
    }
}
