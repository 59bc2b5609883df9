package unnamed;

import com.evnefen.identity.overlays.OverlayWrapper;

/**
 * Redraws the scanning screen's overlay when a frame's result has been processed.
 */
public final class OverlayFrameProcessor implements BaseScanner.FrameResultListener {
    public final OverlayWrapper overlay;

    public OverlayFrameProcessor(OverlayWrapper overlay) {
        this.overlay = overlay;
    }

    @Override
    public void onFrameResult() {
        overlay.postInvalidate();
    }
}
