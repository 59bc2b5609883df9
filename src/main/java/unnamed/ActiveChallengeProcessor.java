package unnamed;

/**
 * Follows the head turning left and back to the screen.
 */
public class ActiveChallengeProcessor extends FaceAnalyzer {
    public ActiveChallengeProcessor() {
        super(Measure.YAW, 25.0, 8.0);
    }
}
