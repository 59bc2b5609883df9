package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;

import java.util.List;

/**
 * Hands each detection result to an identity card scanner set to the front side. When the frame
 * list is not empty, it passes the bitmap, the first frame and a callback bound to this pipeline,
 * and then scans the extracted lines. The lifecycle hooks are empty.
 */
public class UgandaIdCardProcessor extends DetectionPipeline {

    @Override
    public void process(Object o, Object frames, Bitmap bitmap) {
        var mModel = (UgandaIDCardModel)o;
        var frames3 = (Pair<ImageFrame,List<FrameData>>)frames;
        // Guards get(0) below; a result with no frames is dropped silently.
        if(frames3.second.size() != 0)
        {
            final var scanner = new IdentityCardScanner();
            scanner.documentSide = DocumentSide.Front;
            scanner.frameBitmap = bitmap;
            scanner.frame = frames3.second.get(0).frame;
            scanner.listener = new DocumentResultCallback(this);
            scanner.scanBarcodes(FrameTextUtils.extractLines(frames3.first));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onResult() {

    }

    public UgandaIdCardProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }
}
