package unnamed;

/**
 * Keeps the passive phase's controller in step with its instruction: counting down while the face
 * is in place, stopped otherwise.
 */
public final class PassiveResultListener {
    public final PassiveLivenessHandler handler;

    public PassiveResultListener(PassiveLivenessHandler handler) {
        this.handler = handler;
    }

    public void onStateChanged(boolean capturing) {
        if (!capturing && handler.handler != null) {
            handler.handler.stop();
        }
    }
}
