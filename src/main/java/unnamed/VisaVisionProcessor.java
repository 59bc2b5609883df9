package unnamed;

import android.util.Pair;

import com.google.mlkit.vision.common.InputImage;

/**
 * The camera's text processor for the visa and permit labels: each frame's recognised text, and the
 * barcodes of the detection type's formats (0 for all) in place of the faces, as the label phases
 * read them.
 */
public class VisaVisionProcessor extends CameraVisionProcessor {
    public final PassportDetector barcodeDetector;

    public VisaVisionProcessor(int detectionType) {
        super();
        barcodeDetector = ScanUtils.createPassportDetector(new PassportDetectorOptions(detectionType, null));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Pair detectInImage(InputImage image) {
        return new Pair<>(detector.process(image), barcodeDetector.process(image));
    }
}
