package unnamed;

/**
 * The camera's text and face processor, under the name some scan plans use; they pass it a
 * detection type of 0, which the text recogniser does not need.
 */
public class VisaVisionProcessor extends CameraVisionProcessor {
    public VisaVisionProcessor(int detectionType) {
        super();
    }
}
