/*
 * Supplies fixed shape values to the shared cutout drawing in CutoutDocumentOverlay. It returns a
 * 55 by 78 document-dimension point and a horizontal screen allocation of 0.93.
 */
package com.evnefen.identity;

import android.content.Context;
import android.graphics.Point;

public class CardCutoutOverlay extends CutoutDocumentOverlay {

    /**
     * The Document dimensions.
     */
    public Point documentDimensions = new Point(55, 78);

    public CardCutoutOverlay(Context appContext) {
        super(appContext);
    }

    @Override
    public Point getDocumentDimensions() {
        return documentDimensions;
    }

    @Override
    public float getHorizontalScreenCutoutAllocation() {
        return 0.93f;
    }
}
