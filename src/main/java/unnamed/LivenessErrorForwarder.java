/*
 * Turns liveness processing error messages into LivenessDetectionException and reports them
 * through the detector given at construction.
 */
package unnamed;

import com.evnefen.livenessdetection.EvnefenLivenessDetection;
import com.evnefen.livenessdetection.exceptions.LivenessDetectionException;

import java.util.Objects;

public final class LivenessErrorForwarder implements LivenessProcessor.ErrorCallback {
    public final EvnefenLivenessDetection detector;
    
    public LivenessErrorForwarder(EvnefenLivenessDetection evnefenLivenessDetection) {
        this.detector = evnefenLivenessDetection;
    }

    @Override
    public final void onError(String message) {
        EvnefenLivenessDetection target = this.detector;
        EvnefenLivenessDetection instance = EvnefenLivenessDetection.instance;
        // A forwarder built with a null detector fails here with a NullPointerException when the
        // first error arrives.
        Objects.requireNonNull(target);
        target.notifyException(new LivenessDetectionException(message));
    }
}
