/*
 * Renders the overlay bitmap for a document scan: an opaque fill with a rounded-rectangle hole at
 * the display centre, plus optional corner brackets around it. Subclasses such as
 * CardCutoutOverlay supply only the document dimensions and the horizontal allocation, and neither
 * is read here. All geometry and paints come from getOverlayModel().
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

import com.evnefen.scanplan.overlay.overlayBases.CutoutOverlayBase;

import unnamed.OverlayView;

public abstract class CutoutDocumentOverlay extends CutoutOverlayBase<OverlayView> {

    public CutoutDocumentOverlay(Context appContext) {
        super(appContext);
    }

    /**
     * The bitmap matches the model's width and height. Drawing order matters: the fill comes first
     * and the hole is drawn over it, so reversing the two would cover the hole.
     */
    @Override
    public Bitmap createCutoutBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getOverlayModel().width, getOverlayModel().height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        canvas.drawRect(getOverlayModel().bounds, getOverlayModel().fillPaint);

        Point point = getOverlayModel().display.center;
        // The value is used as a half-extent. The cutout spans centre ± getScaledWidth, so it is
        // twice that value wide.
        int halfScaledWidth = getOverlayModel().getScaledWidth();
        int halfScaledHeight = getOverlayModel().getScaledHeight();

        canvas.drawRoundRect(
                point.x - halfScaledWidth,
                point.y - halfScaledHeight,
                point.x + halfScaledWidth,
                point.y + halfScaledHeight,
                getOverlayModel().cornerRadius,
                getOverlayModel().cornerRadius,
                getOverlayModel().clearPaint
        );

        // The brackets are gated on the configured thickness, but their offsets use the model's
        // borderThickness. With a configured thickness of 0, only the filled bitmap and its hole
        // are drawn.
        if (EvnefenIdentity.getBuiltInstance().getConfiguration().getOverlayBorderThickness() > 0) {
            // Draw top left of bounds
            Point point2 = getOverlayModel().display.center;
            int halfScaledWidth2 = getOverlayModel().getScaledWidth();
            int halfScaledHeight2 = getOverlayModel().getScaledHeight();
            Paint paint = getOverlayModel().strokePaint;
            // Each corner block re-reads the same model values, so all four brackets share one
            // centre, size, paint, thickness and length.
            int borderThickness = getOverlayModel().borderThickness;
            int borderLength = getOverlayModel().borderLength;

            // Worked example: centre (500,800), scaled width 400, scaled height 250, thickness 8
            // and length 60 give a cutout of x 100..900 and y 550..1050. This arm then runs from x
            // 92 to 160 at y 546, half a stroke above the top edge.
            canvas.drawLine(
                    point2.x - halfScaledWidth2 - borderThickness,
                    point2.y - halfScaledHeight2 - borderThickness / 2f,
                    point2.x - halfScaledWidth2 + borderLength,
                    point2.y - halfScaledHeight2 - borderThickness / 2f,
                    paint
            );

            // The vertical arm sits at x 96, half a stroke outside the left edge, and runs from y
            // 546 down to 610, which is borderLength below the top edge.
            canvas.drawLine(
                    point2.x - halfScaledWidth2 - borderThickness / 2f,
                    point2.y - halfScaledHeight2 - borderThickness / 2f,
                    point2.x - halfScaledWidth2 - borderThickness / 2f,
                    point2.y - halfScaledHeight2 + borderLength,
                    paint
            );

            // Draw top right of bounds
            Point point3 = getOverlayModel().display.center;
            int halfScaledWidth3 = getOverlayModel().getScaledWidth();
            int halfScaledHeight3 = getOverlayModel().getScaledHeight();
            Paint paint2 = getOverlayModel().strokePaint;
            int borderThickness2 = getOverlayModel().borderThickness;
            int borderLength2 = getOverlayModel().borderLength;

            // This is mirrored on the right edge. The arm starts a full thickness outside the edge
            // and runs borderLength inward (leftward).
            canvas.drawLine(
                    point3.x + halfScaledWidth3 + borderThickness2,
                    point3.y - halfScaledHeight3 - borderThickness2 / 2f,
                    point3.x + halfScaledWidth3 - borderLength2,
                    point3.y - halfScaledHeight3 - borderThickness2 / 2f,
                    paint2
            );

            canvas.drawLine(
                    point3.x + halfScaledWidth3 + borderThickness2 / 2f,
                    point3.y - halfScaledHeight3 - borderThickness2 / 2f,
                    point3.x + halfScaledWidth3 + borderThickness2 / 2f,
                    point3.y - halfScaledHeight3 + borderLength2,
                    paint2
            );

            // Draw bottom right of bounds
            Point point4 = getOverlayModel().display.center;
            int halfScaledWidth4 = getOverlayModel().getScaledWidth();
            int halfScaledHeight4 = getOverlayModel().getScaledHeight();
            Paint paint3 = getOverlayModel().strokePaint;
            int borderThickness3 = getOverlayModel().borderThickness;
            int borderLength3 = getOverlayModel().borderLength;

            canvas.drawLine(
                    point4.x + halfScaledWidth4 + borderThickness3,
                    point4.y + halfScaledHeight4 + borderThickness3 / 2f,
                    point4.x + halfScaledWidth4 - borderLength3,
                    point4.y + halfScaledHeight4 + borderThickness3 / 2f,
                    paint3
            );

            // On the bottom edge the vertical arm runs upward from half a stroke below the edge to
            // borderLength above it.
            canvas.drawLine(
                    point4.x + halfScaledWidth4 + borderThickness3 / 2f,
                    point4.y + halfScaledHeight4 + borderThickness3 / 2f,
                    point4.x + halfScaledWidth4 + borderThickness3 / 2f,
                    point4.y + halfScaledHeight4 - borderLength3,
                    paint3
            );

            // Draw bottom left of bounds
            Point point5 = getOverlayModel().display.center;
            int halfScaledWidth5 = getOverlayModel().getScaledWidth();
            int halfScaledHeight5 = getOverlayModel().getScaledHeight();
            Paint paint4 = getOverlayModel().strokePaint;
            int borderThickness4 = getOverlayModel().borderThickness;
            int borderLength4 = getOverlayModel().borderLength;

            canvas.drawLine(
                    point5.x - halfScaledWidth5 - borderThickness4,
                    point5.y + halfScaledHeight5 + borderThickness4 / 2f,
                    point5.x - halfScaledWidth5 + borderLength4,
                    point5.y + halfScaledHeight5 + borderThickness4 / 2f,
                    paint4
            );

            canvas.drawLine(
                    point5.x - halfScaledWidth5 - borderThickness4 / 2f,
                    point5.y + halfScaledHeight5 + borderThickness4 / 2f,
                    point5.x - halfScaledWidth5 - borderThickness4 / 2f,
                    point5.y + halfScaledHeight5 - borderLength4,
                    paint4
            );
        }

        // The caller receives a freshly created bitmap on every call, and nothing is cached here.
        return bitmap;
    }

    public abstract Point getDocumentDimensions();

    public abstract float getHorizontalScreenCutoutAllocation();
}
