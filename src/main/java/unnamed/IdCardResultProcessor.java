/*
 * Pipeline stage that turns a recognized frame into a South African ID card parse. process takes a
 * Pair of an ImageFrame and a FrameData list, and asks the camera processor whether this capture
 * was manual. It then gives the frame's extracted lines to a new SouthAfricaIdCardParser whose
 * success listener points back to this stage. reset, onResult and pause do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.IDCard.SouthAfricaIDCardModel;

import java.util.List;

public class IdCardResultProcessor extends DetectionPipeline {

    public CameraVisionProcessor processor4;

    public IdCardResultProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
        // The supplied processor must be a CameraVisionProcessor, or construction throws
        // ClassCastException.
        this.processor4 = (CameraVisionProcessor) imageProcessor;
    }

    @Override
    public void process(Object visionText, Object List, Bitmap locationPoint) {

        SouthAfricaIDCardModel model = (SouthAfricaIDCardModel) visionText;
        // visionText must be a SouthAfricaIDCardModel, and List must be a Pair of an ImageFrame
        // and a FrameData list.
        Pair<ImageFrame, List<FrameData>> pair = (Pair<ImageFrame, List<FrameData>>) List;
        boolean manualCapture = processor4.manualCaptureListener.onManualCapture();

        // With at least one FrameData, the first entry's bounding box becomes the parser's face
        // location. With an empty list, faceLocation is never assigned and only the bitmap,
        // capture flag and listener are set.
        if (pair.second.size() != 0) {

            Rect rect =  pair.second.get(0).boundingBox;
            SouthAfricaIdCardParser parser = new SouthAfricaIdCardParser();
            parser.bitmap = locationPoint;
            parser.manualCapture = manualCapture;
            parser.faceLocation = rect;
            parser.successListener = new ParserSuccessListener(this);
            parser.parseIdentityCardText(BitmapCropper.extractLines(pair.first));
        } else {
            SouthAfricaIdCardParser parser = new SouthAfricaIdCardParser();
            parser.bitmap = locationPoint;
            parser.manualCapture = manualCapture;
            parser.successListener = new ParserSuccessListener(this);
            parser.parseIdentityCardText(BitmapCropper.extractLines(pair.first));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void onResult() {
    }

    @Override
    public void pause() {
    }
}
