package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Philippines.FirearmsLicense.PhilippinesFirearmsLicenseModel;

import java.util.List;

/**
 * Scan phase of the Philippine firearms licence: FirearmsLicenseScanner reads the frame's text and hands the complete model, with the
 * frame and the document's region, to DocumentResultCallback, which makes it this phase's result.
 */
public class PhilippinesFirearmsLicenseProcessor extends DetectionPipeline {

    public PhilippinesFirearmsLicenseProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object model, Object data, Bitmap bitmap) {
        Pair pair = (Pair) data;
        List frames = (List) pair.second;
        if (frames.size() == 0) {
            return;
        }
        FirearmsLicenseScanner parser = new FirearmsLicenseScanner((PhilippinesFirearmsLicenseModel) model);
        parser.bitmap = bitmap;
        parser.frameRect = ((FrameData) frames.get(0)).bounds;
        parser.callback = new DocumentResultCallback(this);
        parser.scanLines(BitmapCropper.toTextLines((ImageFrame) pair.first));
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
