/*
 * Detection pipeline step that turns a camera frame and its detected regions into a passport
 * recognition request. process skips frames with no detections. Otherwise it fills a
 * PassportRequest with a fresh model, the bitmap, the first region's bounds and a callback
 * pointing back here, then hands it the image. The other hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Malawi.Passport.MalawiPassportModel;

import java.util.List;

public class MalawiPassportProcessor extends DetectionPipeline {
    public MalawiPassportProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object document, Object data, Bitmap bitmap) {
        MalawiPassportModel model = (MalawiPassportModel)document;
        Pair pair = (Pair)data;
        List frames = (List)pair.second;
        // An empty detection list ends processing before any request is built.
        if(frames.size() == 0) {
            return;
        }

        PassportRequest task = new PassportRequest(new MalawiPassportModel());
        task.bitmap = bitmap;
        // Only the first detected region is used when several are present.
        task.frame = ((FrameData)frames.get(0)).bounds;
        task.listener = new DocumentResultCallback(this);
        task.setImage(ScanUtils.toInputImage((ImageFrame)pair.first));
    }

    @Override
    public void onResult() {}

    @Override
    public void pause() {}

    @Override
    public void reset() {}

}
