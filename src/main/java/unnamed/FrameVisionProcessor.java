package unnamed;

/**
 * The camera's text and barcode processor, under the name some scan plans use.
 */
public class FrameVisionProcessor extends VisaVisionProcessor {
    public FrameVisionProcessor(int detectionType) {
        super(detectionType);
    }
}
