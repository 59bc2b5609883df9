/*
 * Turns a detection frame into passport-field extraction. When the frame carries at least one
 * detection, it builds a scan processor with the full bitmap and the first detection's bounding
 * box, attaches a callback bound to this pipeline, and feeds it the frame's text lines. Frames
 * with no detections produce nothing, and pause, reset and onResult do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.Nigeria.Passport.NigeriaPassportModel;

import java.util.List;

public class NigeriaPassportProcessor extends DetectionPipeline {

    public NigeriaPassportProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }

    @Override
    public void process(Object model, Object frames, Bitmap bitmap) {
        NigeriaPassportModel parseModel = (NigeriaPassportModel) model;
        Pair<ImageFrame, List<FrameData>> framePair = (Pair<ImageFrame, List<FrameData>>) frames;

        // This check keeps the get(0) below from running on an empty list. Only the first
        // detection's box is used.
        if (framePair.second.size() != 0) {

            NigeriaPassportScanProcessor scanProcessor = new NigeriaPassportScanProcessor();
            scanProcessor.fullBitmap = bitmap;
            scanProcessor.faceRect = framePair.second.get(0).boundingBox;

            //set callback for extracted passport fields
            scanProcessor.callback = new DocumentResultCallback(this);

            //process the text lines recognised in the frame
            scanProcessor.processLines(ScanUtils.getTextLines(framePair.first));
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onResult() {

    }
}
