package unnamed;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;

/**
 * Runs off the main thread: checks for a network connection and tells the callback.
 */
public final class LicenseCheckTask implements Runnable {
    public final LicenseCallbacks callbacks;

    public LicenseCheckTask(LicenseCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void run() {
        callbacks.callback.onLicenseChecked(ScanUtils.isOnline(EvnefenLivenessDetection.builtInstance));
    }
}
