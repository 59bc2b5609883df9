/*
 * Runnable that clears the target overlay's child views, copies the source overlay's brand text
 * and its shape, colour, border and corner settings onto the target, then rebuilds the target,
 * clears its drawn flag and invalidates it to request a redraw.
 */
package unnamed;

import com.evnefen.identity.overlays.OverlayWrapper;
import com.evnefen.scanplan.overlay.overlayBases.BrandTextBase;

public final class OverlayCopier implements Runnable {
    public final OverlayWrapper target;
    public final OverlayWrapper source;

    @Override
    public final void run() {
        OverlayWrapper parameterTarget = this.target;
        OverlayWrapper parameterSource = this.source;
        int instanceCount = OverlayWrapper.instanceCount;
        if (parameterTarget.getChildCount() >= 0) {
            parameterTarget.removeAllViews();
        }

        // The source's own brand text object gets padding 8 and text size 12 and is then shared by
        // both overlays, so the source sees those values too.
        BrandTextBase brandText = parameterSource.brandText;
        brandText.padding = 8;
        brandText.textSize = 12;
        parameterTarget.brandText = brandText;
        parameterTarget.overlayShape = parameterSource.overlayShape;
        parameterTarget.overlayColor = parameterSource.overlayColor;
        parameterTarget.borderColor = parameterSource.borderColor;
        parameterTarget.borderWidth = parameterSource.borderWidth;
        parameterTarget.cornerRadius = parameterSource.cornerRadius;
        // buildOverlay is called only after every property has been copied, and drawn is cleared
        // after it.
        parameterTarget.buildOverlay();
        parameterTarget.drawn = false;
        parameterTarget.invalidate();
    }

    public OverlayCopier(OverlayWrapper overlayWrapper, OverlayWrapper overlayWrapper1) {
        target = overlayWrapper;
        source = overlayWrapper1;
    }
}
