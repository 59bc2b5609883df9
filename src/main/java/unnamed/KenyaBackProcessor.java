/*
 * Handles the back side of a Kenyan ID card in a detection pipeline. process takes the first
 * detected frame region and hands a cropped frame to an IdentityCardProcessor configured for the
 * back side. Results go to a ProcessingCallback that holds this pipeline and the card model.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Kenya.IDCard.KenyaIDCardModel;
import com.evnefen.identity.DocumentSide;

import java.util.List;

public class KenyaBackProcessor extends DetectionPipeline {

    public KenyaBackProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    /**
     * document must be a KenyaIDCardModel and input a Pair of an ImageFrame and a FrameData list;
     * otherwise the casts throw ClassCastException.
     */
    @Override
    public void process(Object document, Object input, Bitmap bitmap) {
        // Fetch the card
        KenyaIDCardModel card = (KenyaIDCardModel) document;

        // Fetch the frames
        Pair<ImageFrame, List<FrameData>> frames = (Pair<ImageFrame, List<FrameData>>) input;

        // Make sure we've found something
        if (frames.second.size() == 0) {
            return;
        }

        // Fetch the rect
        Rect boundingRect = frames.second.get(0).bounds;

        // Create & configure processor
        IdentityCardProcessor processor = new IdentityCardProcessor();
        processor.side = DocumentSide.Back;
        processor.message = getMessage();
        processor.bitmap = bitmap;
        // The bounds come only from the first FrameData, and any further entries are not read.
        processor.bounds = boundingRect;
        processor.callback = new ProcessingCallback(this, card);

        // Finally, we process the card
        processor.process(BitmapCropper.cropFrame(frames.first));
    }

    /**
     * pause, onResult and reset do nothing in this class.
     */
    @Override
    public void pause() {

    }

    @Override
    public void onResult() {

    }

    @Override
    public void reset() {

    }
}
