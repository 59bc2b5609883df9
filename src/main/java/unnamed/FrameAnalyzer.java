package unnamed;

/**
 * Told when the passive capture's countdown is over and the picture can be taken.
 */
public final class FrameAnalyzer {
    public interface Listener {
        void onDetectionReady();
    }
}
