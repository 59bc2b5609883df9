/*
 * Handles each camera frame for the front of a Kenyan ID card. It sets up an IdentityCardProcessor
 * for DocumentSide.Front with the pipeline's message, the frame bitmap and the first detected
 * region's bounds. It then feeds that processor the cropped frame and gets results back through a
 * DocumentResultCallback on this pipeline.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;

import java.util.List;

/**
 * First phase of the Kenyan ID card: reads the front side, as KenyaBackProcessor reads the back.
 */
public class KenyaFrontProcessor extends DetectionPipeline {

    public KenyaFrontProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object document, Object input, Bitmap bitmap) {
        Pair<ImageFrame, List<FrameData>> frames = (Pair<ImageFrame, List<FrameData>>) input;
        // With no detected region there are no bounds to give the processor, so the frame is
        // dropped.
        if (frames.second.size() == 0) {
            return;
        }
        IdentityCardProcessor processor = new IdentityCardProcessor();
        processor.side = DocumentSide.Front;
        processor.message = getMessage();
        processor.bitmap = bitmap;
        processor.bounds = frames.second.get(0).bounds;
        processor.callback = new DocumentResultCallback(this);
        processor.process(BitmapCropper.cropFrame(frames.first));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
