package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;

import java.util.List;

/**
 * Second phase of the Ugandan ID card: reads the back's machine-readable zone, adds what it finds
 * and the back image to the front's model, and makes that the phase's result.
 */
public class UgandaIdCardBackProcessor extends DetectionPipeline {

    public UgandaIdCardBackProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object o, Object frames, Bitmap bitmap) {
        UgandaIDCardModel front = (UgandaIDCardModel) o;
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) frames;
        IdentityCardScanner scanner = new IdentityCardScanner();
        scanner.documentSide = DocumentSide.Back;
        scanner.frameBitmap = bitmap;
        if (pair.second.size() != 0) {
            scanner.frame = pair.second.get(0).bounds;
        }
        scanner.listener = new UgandaBackCaptureCallback(this, front);
        scanner.scanBarcodes(BitmapCropper.toTextLines(pair.first));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }
}
