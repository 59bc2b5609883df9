package unnamed;

/**
 * What an active scan's phases share with it: its listeners, whether a passed phase is reported
 * on (shouldNotify), and whether the selfie countdown is running.
 */
public final class EventListenerSet {
    public Callback actionCallbackA;
    public Callback actionCallbackB;
    public Callback actionCallbackC;
    public Callback detectorCallback;
    public Callback actionCallbackE;
    public boolean shouldNotify = true;
    public boolean isCountingDown;

    public interface Callback {
    }
}
