/*
 * Turns a text-detection result for a passport frame into a request. When at least one region was
 * detected, it builds a request holding the camera image, the first region's bounds and a result
 * callback bound to this processor, then runs it on the detected text converted to lines.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Tanzania.Passport.TanzaniaPassportModel;

import java.util.List;

public class TanzaniaPassportProcessor extends DetectionPipeline {
    public TanzaniaPassportProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }

    @Override
    public void process(Object Model, Object info, Bitmap image) {
        TanzaniaPassportModel passportModel = (TanzaniaPassportModel) Model;
        Pair<ImageFrame, List<FrameData>> detectionResult = (Pair<ImageFrame, List<FrameData>>) info;
        // When the region list is empty, the frame is dropped and no request is made.
        if (detectionResult.second.size() != 0) {
            PassportRequest passportRequest = new PassportRequest();
            passportRequest.image = image;
            // Only the first region's bounds are sent; any further regions are ignored.
            passportRequest.frameInfo = detectionResult.second.get(0).bounds;

            passportRequest.callback = new DocumentResultCallback(this);

            ImageFrame.TextLine[] corrected = BitmapCropper.toTextLines(detectionResult.first);
            // Executes on the lines of the detected frame's text. The original image travels on
            // the request.
            passportRequest.execute(corrected);
        }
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
