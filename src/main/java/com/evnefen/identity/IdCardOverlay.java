/*
 * A cutout overlay for a card shaped 87 by 55, wider than tall, that gives the cutout .9 of the
 * horizontal screen space.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

public class IdCardOverlay extends CutoutDocumentOverlay {

    /**
     * Public and mutable; it is returned directly, so an edit changes the size the overlay
     * reports.
     */
    public Point documentDimensions = new Point(87, 55);

    public IdCardOverlay(Context context) {
        super(context);
    }

    @Override
    public Point getDocumentDimensions() {
        return this.documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return .9f;
    }
}
