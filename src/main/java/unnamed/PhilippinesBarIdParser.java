/*
 * Pipeline step for the Philippine integrated bar ID. Each result is a Pair of an ImageFrame and a
 * list of FrameData. When there is FrameData, or failing that any text blocks, a new
 * IntegratedBarIdProcessor is run on the frame's text lines with a DocumentResultCallback back to
 * this step. When there is neither, the processor is told the step is complete.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.IntegratedBarID.PhilippinesIntegratedBarIDModel;

import java.util.List;

public class PhilippinesBarIdParser extends DetectionPipeline {
    public CameraVisionProcessor processor3;
    public PhilippinesIntegratedBarIDModel barIdModel = new PhilippinesIntegratedBarIDModel();

    public PhilippinesBarIdParser(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
        // BitmapCropper is initialised before any frame arrives, because process converts frames
        // with BitmapCropper.toLines.
        BitmapCropper.ensureInitialized();
        processor3 = (CameraVisionProcessor) imageProcessor;
    }

    @Override
    public void onResult() {
    }

    @Override
    public void process(Object model, Object data, Bitmap original) {
        Pair result = (Pair) data;
        // Asked once per frame. A manual capture sets forceComplete on the processor.
        boolean isManual = processor3.scanListener.onManualCapture();

        if (((List) result.second).size() != 0) {
            IntegratedBarIdProcessor idProcessor = new IntegratedBarIdProcessor(barIdModel);
            idProcessor.forceComplete = isManual;
            idProcessor.bitmap = original;
            // Only the first FrameData image becomes the auxiliary image. Later entries in the
            // list are ignored.
            idProcessor.auxImage = ((FrameData) ((List) result.second).get(0)).image;
            idProcessor.callback = new DocumentResultCallback(this);
            idProcessor.processLines(BitmapCropper.toLines((ImageFrame) result.first));
        } else if (!((ImageFrame) result.first).blocks.isEmpty()) {
            IntegratedBarIdProcessor idProcessor = new IntegratedBarIdProcessor(barIdModel);
            idProcessor.forceComplete = isManual;
            idProcessor.bitmap = original;
            idProcessor.callback = new DocumentResultCallback(this);
            idProcessor.processLines(BitmapCropper.toLines((ImageFrame) result.first));
        } else {
            // Reached when the list is empty and the frame has no text blocks.
            processor3.onComplete();
        }
    }

    @Override
    public void pause() {
    }

    @Override
    public void reset() {
    }
}
