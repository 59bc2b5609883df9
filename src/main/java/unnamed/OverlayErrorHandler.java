package unnamed;

import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

/**
 * Told when an overlay fails to draw.
 */
public interface OverlayErrorHandler {
    void onError(OverlayDrawingException exception);
}
