package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Mozambique.IDCard.MozambiqueIDCardModel;

import java.util.List;

/**
 * First phase of the Mozambican ID card: reads the front side with the request that
 * MozambiqueIDCardPhaseTwo uses for the back, and makes what it read, with the front images, the
 * phase's result.
 */
public class MozambiqueIDCardPhaseOne extends DetectionPipeline {

    public MozambiqueIDCardPhaseOne(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }

    @Override
    public void process(Object cachedModelType, Object visionImageModel, Bitmap bitmap) {
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) visionImageModel;
        BackIdRequest request = new BackIdRequest();
        request.side = DocumentSide.Front;
        request.message = getMessage();
        request.bitmap = bitmap;
        request.callback = new BaseDocumentProcessor.ImageCallback() {
            @Override
            public void onResult(Object model, Bitmap image, Rect rect) {
                ((MozambiqueIDCardModel) model).setDocumentImages(image, rect);
                setResult(model);
            }
        };
        request.start(BitmapCropper.toTextLines(pair.first));
    }

    @Override
    public void onResult() {
    }

    @Override
    public void reset() {
    }
}
