/*
 * Draws a bitmap built by the subclass at the view's top-left corner on every draw pass. If
 * building the bitmap throws, the error is wrapped in OverlayDrawingException and handed to
 * errorHandler when one is set, and that frame is drawn without the cutout.
 */
package com.evnefen.scanplan.overlay.overlayBases;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

import unnamed.BaseOverlay;
import unnamed.OverlayErrorHandler;

public abstract class CutoutOverlayBase<M> extends View {
    public M overlayModel;
    public OverlayErrorHandler errorHandler;

    public CutoutOverlayBase(Context context) {
        super(context);
    }

    public abstract Bitmap createCutoutBitmap();

    public M getOverlayModel() {
        return overlayModel;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            Bitmap cutoutBitmap;
            try {
                // createCutoutBitmap is called on every onDraw, so any caching of the bitmap is up
                // to the subclass.
                cutoutBitmap = createCutoutBitmap();
            } catch (Exception e) {
                throw new OverlayDrawingException("Error building overlay cutout on overlay.");
            }

            canvas.drawBitmap(cutoutBitmap, 0f, 0f,null);
        } catch(OverlayDrawingException e) {
            if (errorHandler != null) {
                errorHandler.onError(e);
            }
        }
    }
}
