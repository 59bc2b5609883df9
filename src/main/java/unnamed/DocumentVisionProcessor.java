package unnamed;

/**
 * The camera's text and barcode processor, under the name some scan plans use.
 */
public class DocumentVisionProcessor extends VisaVisionProcessor {
    public DocumentVisionProcessor(int detectionType) {
        super(detectionType);
    }
}
