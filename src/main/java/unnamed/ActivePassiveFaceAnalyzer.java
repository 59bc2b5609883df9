package unnamed;

/**
 * Follows the head looking up and back at the screen.
 */
public class ActivePassiveFaceAnalyzer extends FaceAnalyzer {
    public ActivePassiveFaceAnalyzer() {
        super(Measure.PITCH, 15.0, 5.0);
    }
}
