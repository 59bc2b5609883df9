package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Generic.IDCard.GenericIDCardModel;

/**
 * Second phase of the generic ID card: reads the back's text, and once the frame differs enough
 * from the front's image (the card was turned over) adds the back to the front's model and makes
 * it the result.
 */
public class OverlayController extends DetectionPipeline {
    public final LocalizedTextProvider textProvider;

    public OverlayController(VisionImageProcessor processor, LocalizedTextProvider textProvider) {
        super(processor);
        this.textProvider = textProvider;
    }

    @Override
    public void process(Object model, Object detections, Bitmap bitmap) {
        final GenericIDCardModel front = (GenericIDCardModel) model;
        SideAwareScanner scanner = new SideAwareScanner();
        scanner.cameraSide = DocumentSide.Back;
        scanner.currentBitmap = bitmap;
        scanner.documentImage = front.getDocumentImage();
        scanner.captureListener = new BaseDocumentProcessor.ImageCallback() {
            @Override
            public void onResult(Object card, Bitmap image, Rect rect) {
                GenericIDCardModel back = (GenericIDCardModel) card;
                back.setDocumentBackImage(image);
                setResult(back.merge(front, 3));
            }
        };
        scanner.scanResults(BitmapCropper.extractLines((ImageFrame) detections));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
