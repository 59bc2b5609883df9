/*
 * Reads the back side of the Mozambican ID card. It takes the model cached from the earlier phase
 * and starts a Back-side BackIdRequest on the frame's text lines, handing the model and this phase
 * to BackIdCallback.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Mozambique.IDCard.MozambiqueIDCardModel;

import java.util.List;

public class MozambiqueIDCardPhaseTwo extends DetectionPipeline {

    public MozambiqueIDCardPhaseTwo(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }

    @Override
    public void onResult() {
    }


    @Override
    public void process(Object cachedModelType, Object visionImageModel, Bitmap bitmap) {
        // Throws ClassCastException unless the cached model is a MozambiqueIDCardModel, such as
        // the one phase one sets as its result.
        MozambiqueIDCardModel model = (MozambiqueIDCardModel) cachedModelType;
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) visionImageModel;
        BackIdRequest request = new BackIdRequest();
        request.side = DocumentSide.Back;
        request.message = getMessage();
        request.bitmap = bitmap;
        request.callback = new BackIdCallback(this, model);
        // Text lines come from the frame in pair.first; the detection list in pair.second is not
        // read here.
        request.start(BitmapCropper.toTextLines(pair.first));
    }

    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }
}
