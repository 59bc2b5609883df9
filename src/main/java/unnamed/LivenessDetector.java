package unnamed;

/**
 * Follows the head turning left and back to the screen.
 */
public class LivenessDetector extends FaceAnalyzer {
    public LivenessDetector() {
        super(Measure.YAW, 25.0, 8.0);
    }
}
