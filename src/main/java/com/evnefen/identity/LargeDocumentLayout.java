/*
 * Cutout overlay sized by the point (125, 87) with a horizontal cutout allocation of 0.90.
 * getDocumentDimensions returns the public field's own Point, so changes made to that Point change
 * the layout.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

/**
 * Document layout for large documents.
 */
public class LargeDocumentLayout extends CutoutDocumentOverlay {

    public Point documentDimensions = new Point(125, 87);

    public LargeDocumentLayout(final Context context) {
        super(context);

    }

    @Override
    public Point getDocumentDimensions() {
        return this.documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return 0.90f;
    }
}
