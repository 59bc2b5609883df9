package unnamed;

import com.evnefen.livenessdetection.overlay.OverlayWrapper;

/**
 * Shows a message on the overlay (an empty one clears it); posted to the main thread.
 */
public final class OverlayMessageTask implements Runnable {
    public final OverlayWrapper overlay;
    public final String text;

    public OverlayMessageTask(OverlayWrapper overlay, String text) {
        this.overlay = overlay;
        this.text = text;
    }

    @Override
    public void run() {
        overlay.showMessage(text);
    }
}
