package unnamed;

/**
 * The active-passive phase whose face tracker is started over.
 */
public final class ActivePassiveResetCallback implements ActivePassiveEventListenerSet.ResetListener {
    public final LivenessFlowHandler scan;

    public ActivePassiveResetCallback(LivenessFlowHandler scan) {
        this.scan = scan;
    }
}
