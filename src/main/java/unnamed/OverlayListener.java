/*
 * Turns an overlay drawing failure into a failed ID scan, handing the activity a new
 * IdentityException.
 */
package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;
import com.evnefen.identity.exceptions.IdentityException;
import com.evnefen.scanplan.overlay.exceptions.OverlayDrawingException;

/**
 * An overlay that can't be drawn fails the ID scan.
 */
public final class OverlayListener implements OverlayErrorHandler {
    public final IdentityScanningActivity activity;

    public OverlayListener(IdentityScanningActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(OverlayDrawingException exception) {
        // Only the localized message is carried over; the drawing exception is not attached as the
        // cause.
        activity.failScan(new IdentityException(exception.getLocalizedMessage()));
    }
}
