/*
 * A cutout overlay for a document shaped 50 by 85 that gives the cutout .85 of the horizontal
 * screen space.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

public class CardOverlay extends CutoutDocumentOverlay {

    /**
     * Public and mutable; getDocumentDimensions hands out this same Point rather than a copy.
     */
    public Point documentDimensions = new Point(50, 85);

    public CardOverlay(Context context) {
        super(context);
    }

    @Override
    public Point getDocumentDimensions() {
        return this.documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return .85f;
    }

}
