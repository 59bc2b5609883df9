package unnamed;

import com.evnefen.identity.camera.IdentityScanningActivity;

/**
 * Shows the help text on the scanning overlay when the scan takes long.
 */
public final class HelpMessageTask implements Runnable {
    public final IdentityScanningActivity activity;
    public final String text;

    public HelpMessageTask(IdentityScanningActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.overlayWrapper.showMessage(text);
    }
}
