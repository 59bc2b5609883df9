/*
 * EventListenerSet.Callback that only keeps a reference to the liveness scan it was created for
 * and declares no methods of its own.
 */
package unnamed;

public final class DetectorCallback implements EventListenerSet.Callback {
    public final com.evnefen.livenessdetection.ActiveLivenessScan2 detector;

    public DetectorCallback(com.evnefen.livenessdetection.ActiveLivenessScan2 detector) {
        this.detector = detector;
    }
}
