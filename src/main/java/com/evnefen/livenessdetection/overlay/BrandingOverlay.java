/*
 * Draws the branding title and subtitle on the liveness overlay. The text and colors come from the
 * global built configuration each time they are requested. setupBrandStyle loads two bundled font
 * weights and sets fixed text sizes on the base class.
 */
package com.evnefen.livenessdetection.overlay;

import android.content.Context;
import android.graphics.Typeface;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;

import unnamed.LivenessOverlayModel;

public class BrandingOverlay extends BrandTextBase<LivenessOverlayModel> {

    public BrandingOverlay(Context context) {
        super(context);
    }

    @Override
    public String getBrandTitleText() {
        // toUpperCase() with no Locale uses the device's default locale, so letters such as "i"
        // can map differently across locales. A null configured title would throw here.
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayBrandingTitleText().toUpperCase();
    }

    @Override
    public String getBrandSubtitleText() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayBrandingSubtitleText().toUpperCase();
    }

    @Override
    public void setupBrandStyle() {

        // The title and subtitle use different font assets, Black and Light, so each gets its own
        // Typeface.
        Typeface brandTitleTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Black.ttf");
        Typeface brandSubtitleTypeface = Typeface.createFromAsset(getContext().getAssets(), "font/Roboto-Light.ttf");

        super.setBrandingTitleTypeface(brandTitleTypeface);
        super.setBrandingSubtitleTypeface(brandSubtitleTypeface);

        // These values are assigned straight to inherited fields. The title is 14 and the subtitle
        // is 10.
        brandTitleTextSize = 14;
        brandSubtitleTextSize = 10;
    }

    @Override
    public int getBrandTitleTextColor() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayBrandingTitleColor();
    }

    @Override
    public int getBrandSubtitleTextColor() {
        return EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayBrandingSubtitleColor();
    }
}
