package unnamed;

/**
 * What the passive capture phase tells about itself: the capture's outcome (detectionListener)
 * and the state of its instruction (resultListener).
 */
public final class ListenerSet {
    public PassiveResultListener resultListener;
    public FrameAnalyzer.Listener detectionListener;

    public void onSubInstruction() {
        resultListener.onStateChanged(true);
    }

    public void onInstruction() {
        resultListener.onStateChanged(false);
    }

    public void onReset() {
        resultListener.onStateChanged(false);
    }
}
