/*
 * Hands each detection result to a green book parser. When the frame list is not empty, the parser
 * gets the recognized text, the bitmap, the first frame and a listener bound to this pipeline, and
 * then parses the extracted lines. The reset, pause and result hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.GreenBook.SouthAfricaGreenBookModel;

import java.util.List;

public class SouthAfricaGreenBookProcessor extends DetectionPipeline {

    @Override
    public void process(Object o, Object frames, Bitmap bitmap) {
        var mModel = (SouthAfricaGreenBookModel)o;
        var frames3 = (Pair<ImageFrame,List<FrameData>>)frames;
        // An empty frame list skips the work, since get(0) below needs at least one entry.
        if(frames3.second.size() != 0)
        {
            final var scanner = new SouthAfricaGreenBookParser();
            scanner.label = frames3.first.text;
            scanner.image = bitmap;
            scanner.frame = frames3.second.get(0).frame;
            scanner.listener = new GreenBookDocumentListener(this);
            scanner.parseBlocks(FrameTextUtils.extractLines(frames3.first));
        }
    }

    @Override
    public void reset() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void onResult() {

    }

    public SouthAfricaGreenBookProcessor(VisionImageProcessor imageProcessor) {
        super(imageProcessor);
    }
}
