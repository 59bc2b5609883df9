package unnamed;

public final class DetectorCallback implements EventListenerSet.Callback {
    public final com.evnefen.livenessdetection.g0 detector;

    public DetectorCallback(com.evnefen.livenessdetection.g0 detector) {
        this.detector = detector;
    }
}
