package unnamed;

/**
 * Follows the head tilting right and back upright.
 */
public class LivenessState extends FaceAnalyzer {
    public LivenessState() {
        super(Measure.ROLL, 15.0, 5.0);
    }
}
