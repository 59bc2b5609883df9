package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Bangladesh.Passport.BangladeshPassportModel;

import java.util.List;

/**
 * Scan phase of the Bangladesh passport: like Tanzania's, it sends the first detected frame region to a
 * passport request, whose DocumentResultCallback makes the read model this phase's result.
 */
public class BangladeshPassportPhase extends DetectionPipeline {

    public BangladeshPassportPhase(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object model, Object data, Bitmap bitmap) {
        Pair<ImageFrame, List<FrameData>> detection = (Pair<ImageFrame, List<FrameData>>) data;
        if (detection.second.size() == 0) {
            return;
        }
        PassportRequest request = new PassportRequest(new BangladeshPassportModel());
        request.image = bitmap;
        request.frameInfo = detection.second.get(0).bounds;
        request.callback = new DocumentResultCallback(this);
        request.execute(BitmapCropper.toTextLines(detection.first));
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
