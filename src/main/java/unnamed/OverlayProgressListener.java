package unnamed;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;
import com.evnefen.identity.overlays.OverlayWrapper;

public final class OverlayProgressListener implements OverlayManager.OverlayListener {
    public final OverlayController controller;

    /**
     * Instantiates an OverlayProgressListener
     *
     * @param controller the controller that this listener operates on
     */
    public OverlayProgressListener(OverlayController controller) {
        this.controller = controller;
    }

    /**
     * Update the overlay to display the capture information text followed by the given value
     *
     * @param remainingMillis the value appended to the capture information text
     */
    @Override
    public final void onCaptureProgress(long remainingMillis, boolean initialising) {
        if (controller.overlay == null) {
            return;
        }

        if (controller.text.equals("")) {
            return;
        }

        String text = null;
        try {
            text = controller.textProvider.source.get(ScanMessageKey.GENERIC_CAPTURE_INFORMATION_TEXT)
                    + remainingMillis;
        } catch (UnsupportedLanguageException e) {
            e.printStackTrace();
        }

        ((OverlayWrapper) controller.overlay).setText(text);
    }
}
