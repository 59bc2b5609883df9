/*
 * Cutout overlay sized by the point (80, 85) with a horizontal cutout allocation of 0.93. The
 * returned Point is the mutable public field itself, not a copy.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

/**
 * Document layout for medium documents.
 */
public class MediumDocumentLayout extends CutoutDocumentOverlay {

    public Point documentDimensions = new Point(80, 85);

    public MediumDocumentLayout(final Context context) {
        super(context);

    }

    @Override
    public Point getDocumentDimensions() {
        return this.documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return 0.93f;
    }
}
