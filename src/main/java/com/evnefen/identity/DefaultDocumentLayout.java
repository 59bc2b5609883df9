package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

/**
 * Blank document layout with zero dimensions.
 */
public class DefaultDocumentLayout extends DocumentBitmapBase {


    /**
     * Both sides are zero, so any size computed from these dimensions is zero.
     */
    public Point documentDimensions = new Point(0, 0);

    /**
     * Instantiates a new default document layout.
     *
     * @param context the context
     */
    public DefaultDocumentLayout(final Context context) {
        super(context);

    }

    /**
     * Returns the field's own Point, so changing the result changes this layout.
     */
    @Override
    public Point getDocumentDimensions() {
        return this.documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return 0;
    }
}
