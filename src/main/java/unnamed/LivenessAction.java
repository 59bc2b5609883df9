package unnamed;

/**
 * A liveness action with its localized instruction and focus texts. The active actions build
 * their phase with createProcessor; the active-passive ones build theirs with getScanPhase.
 */
public interface LivenessAction {
    String getInstructionText();

    String getFocusText();

    default DetectionPipeline createProcessor(EventListenerSet listeners) {
        return null;
    }
}
