/*
 * Cutout overlay with document dimensions (90, 85) and a horizontal cutout allocation of 0.93, the
 * same allocation as the medium layout. Callers receive the field's Point object directly.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

/**
 * Document Layout for small documents
 */
public class SmallDocumentLayout extends CutoutDocumentOverlay {


    public Point documentDimensions = new Point(90, 85);

    public SmallDocumentLayout(final Context context) {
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
