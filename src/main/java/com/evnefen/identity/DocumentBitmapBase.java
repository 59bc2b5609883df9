/*
 * Base for cutout overlays that draw into a blank ARGB_8888 bitmap sized to the overlay model.
 * Subclasses must supply the document dimensions.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;


public abstract class DocumentBitmapBase extends CutoutDocumentOverlay {


    public DocumentBitmapBase(Context context) {
        super(context);
    }

    @Override
    public abstract Point getDocumentDimensions();

    @Override
    public Bitmap createCutoutBitmap() {
        // Four bytes per pixel. Bitmap.createBitmap throws IllegalArgumentException if the model's
        // width or height is zero or negative.
        return Bitmap.createBitmap(super.getOverlayModel().width, super.getOverlayModel().height, Bitmap.Config.ARGB_8888);
    }
}
