/*
 * A cutout overlay for a document shaped 78 by 110 that gives the cutout .85 of the horizontal
 * screen space.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

public class BookletOverlay extends CutoutDocumentOverlay {

    /**
     * Public and mutable; getDocumentDimensions returns this same Point object, so a change here
     * changes the reported size.
     */
    public Point documentDimensions = new Point(78, 110);

    public BookletOverlay(Context context) {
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
