package unnamed;

/**
 * Follows a smile: smiling, then not smiling again.
 */
public class ActiveLivenessScanner extends FaceAnalyzer {
    public ActiveLivenessScanner() {
        super(Measure.SMILE, 0.8, 0.3);
    }
}
