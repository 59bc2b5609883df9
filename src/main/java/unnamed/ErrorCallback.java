/*
 * Wraps the failed request's message in a ScanningException and hands it to the phase's fail
 * method.
 */
package unnamed;

import com.evnefen.scanplan.scan.exceptions.ScanningException;

/**
 * No verdict on the active-passive selfie: the phase fails.
 */
public final class ErrorCallback implements PassiveLivenessRequest.ErrorListener {
    public final LivenessDetectionProcessor2 phase;

    public ErrorCallback(LivenessDetectionProcessor2 phase) {
        this.phase = phase;
    }

    @Override
    public void onFailure(String message) {
        phase.fail(new ScanningException(message));
    }
}
