/*
 * Detection pipeline step that runs text extraction on a bounded run of frames into a shared
 * ExtendedDocumentModel, then clears that model and starts a new run. process counts only calls
 * whose frame has detections, and frameCount and state persist across calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

public class RelativeFrameProcessor extends DetectionPipeline {
    /**
     * Counts from 1; frames are extracted while it is at most 20.
     */
    public int frameCount = 1;
    public ExtendedDocumentModel state;
    public RelativeFrameProcessor(VisionImageProcessor processor) {
        super(processor);
        this.state = new ExtendedDocumentModel();
    }

    @Override
    public void process(Object document, Object data, Bitmap bitmap) {
        ExtendedDocumentModel doc = (ExtendedDocumentModel)document;
        Pair pair = (Pair)data;
        List frames = (List)pair.second;
        if(frames.size() == 0) {
            return;
        }
        // Since frameCount starts at 1, calls 1 through 20 with detections run extraction. The
        // 21st clears the fields and sets the count back to 1 without extracting that frame.
        if(20 >= this.frameCount) {
            // Every task receives the same state object, which the branch below clears.
            DocumentExtractionTask task = new DocumentExtractionTask("relative", this.state);
            task.bitmap = bitmap;
            task.textBlock = ((OcrBlock)frames.get(0)).country;
            task.listener = new ResultCallback3(this);
            task.extract(ScanUtils.toInputImage((ImageFrame)pair.first), frames);
            ++this.frameCount;
            return;
        }

        // reset counter and state
        this.state.lastName = null;
        this.state.expiryDate = null;
        this.state.birthDate = null;
        this.state.middleName = null;
        this.state.firstName = null;
        this.state.nationality = null;
        this.state.sex = null;
        this.state.placeOfBirth = null;
        this.state.address = null;
        this.frameCount = 1;
    }

    @Override
    public void onResult() {

    }

    @Override
    public void pause() {}

    @Override
    public void reset() {}

}
