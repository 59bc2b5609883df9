/*
 * Renders the scan overlay as one bitmap: the model's background rectangle, an oval drawn over it
 * at the model's centre and radii, and optionally the same oval again in the border paint. All
 * sizes and paints come from the overlay model held by the base class, so that model must be
 * filled in before createCutoutBitmap runs.
 */
package com.evnefen.livenessdetection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import com.evnefen.scanplan.overlay.overlayBases.CutoutOverlayBase;

import unnamed.CutoutOverlayModel;

public class CircleCutoutOverlay extends CutoutOverlayBase<CutoutOverlayModel> {

    public CircleCutoutOverlay(Context context) { super(context); }

    @Override
    public Bitmap createCutoutBitmap() {
        // ARGB_8888 keeps an alpha channel, so translucent background colours survive; a model
        // width or height of zero or less makes createBitmap throw.
        Bitmap cutoutBackground = Bitmap.createBitmap(super.getOverlayModel().width, super.getOverlayModel().height, Bitmap.Config.ARGB_8888);
        Canvas tempCanvas = new Canvas(cutoutBackground);
        // Draw full background
        tempCanvas.drawRect(super.getOverlayModel().backgroundRect, super.getOverlayModel().backgroundPaint);
        // Draw cutout
        Point center = super.getOverlayModel().cutoutShape.center;
        // Bounds span centre plus or minus each radius, e.g. centre (540, 960) with radii 300 and
        // 400 gives the box 240,560 to 840,1360.
        tempCanvas.drawOval(
                center.x - super.getOverlayModel().getRadiusX(),
                center.y - super.getOverlayModel().getRadiusY(),
                center.x + super.getOverlayModel().getRadiusX(),
                center.y + super.getOverlayModel().getRadiusY(),
                super.getOverlayModel().cutoutPaint);

        // Draw oval border
        if (EvnefenLivenessDetection.getBuiltInstance().getConfiguration().getOverlayBorderThickness() > 0) {
            // Drawn after the cutout so the border sits on top of it; the thickness is read from
            // the global configuration, not the model, and zero or less skips it.
            tempCanvas.drawOval(
                    center.x - super.getOverlayModel().getRadiusX(),
                    center.y - super.getOverlayModel().getRadiusY(),
                    center.x + super.getOverlayModel().getRadiusX(),
                    center.y + super.getOverlayModel().getRadiusY(),
                    super.getOverlayModel().borderPaint);
        }

        return cutoutBackground;
    }
}
