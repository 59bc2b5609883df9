/*
 * Works on each frame that has OCR blocks. A new SouthAfricaIdCardParser gets the card from the
 * earlier phase, the frame bitmap and the first detected region, then parses the blocks through
 * processFrontResults. ParserSuccessListener gets the parser's success, with this phase and the
 * card.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.IDCard.SouthAfricaIDCardModel;

import java.util.List;

/**
 * Second phase of the South African ID card: reads the back's barcode into the card that the
 * first phase read.
 */
public class IdCardSecondPhase extends DetectionPipeline {

    public IdCardSecondPhase(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }

    @Override
    public void process(Object model, Object detections, Bitmap bitmap) {
        Pair<List<OcrBlock>, List<FrameData>> pair = (Pair<List<OcrBlock>, List<FrameData>>) detections;
        // Frames without OCR blocks return here, so the parser never runs on an empty list.
        if (pair.first.size() == 0) {
            return;
        }
        SouthAfricaIdCardParser parser = new SouthAfricaIdCardParser();
        if (model != null) parser.idCard = (SouthAfricaIDCardModel) model;
        parser.frameBitmap = bitmap;
        // Only the first detected region is used, and with none, frameData is left unset.
        if (pair.second.size() != 0) parser.frameData = pair.second.get(0).boundingBox;
        parser.successListener = new ParserSuccessListener(this, (SouthAfricaIDCardModel) model);
        parser.processFrontResults(pair.first);
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
