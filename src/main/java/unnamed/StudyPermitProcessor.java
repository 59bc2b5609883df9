/*
 * Sends detection results into ID-card processing for up to twenty frames, then clears the shared
 * model and starts over. Each processed frame builds a ProcessingRequest around the same model,
 * tagged with the first block's country and a ResultCallback3 pointing back here.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.StudyPermit.SouthAfricaStudyPermitModel;

import java.util.List;

public class StudyPermitProcessor extends DetectionPipeline {
    public SouthAfricaStudyPermitModel model;
    /**
     * Number of the next frame to process, counting from 1, and set back to 1 once the model is
     * cleared.
     */
    public int frameCount;

    public StudyPermitProcessor(VisionImageProcessor visionImageProcessor) {
        super(visionImageProcessor);
        this.model = new SouthAfricaStudyPermitModel();

        this.frameCount = 1;
    }

    @Override 
    public void process(Object obj, Object obj2, Bitmap bitmap) {
        SouthAfricaStudyPermitModel southAfricaStudyPermitModel = (SouthAfricaStudyPermitModel) obj;
        Pair pair = (Pair) obj2;
        // An empty detection list skips the frame and leaves the counter unchanged.
        if (((List) pair.second).size() != 0) {
            // Counts 1 to 20 are processed. The call that sees 21 processes nothing, clears every
            // model field and resets the count to 1.
            if (20 >= this.frameCount) {
                ProcessingRequest request = new ProcessingRequest("study", this.model);
                request.setBitmap = bitmap;
                request.searchText = ((OcrBlock) ((List) pair.second).get(0)).country;
                request.callback = new ResultCallback3(this);
                request.processIdCard(ScanUtils.toBlocks((ImageFrame) pair.first), (List) pair.second);
                this.frameCount++;
                return;
            }
            this.model.setNames(null);
            this.model.setDateOfExpiry(null);
            this.model.setValidFrom(null);
            this.model.setNumberOfEntries(null);
            this.model.setPassportNumber(null);
            this.model.setIssuedAt(null);
            this.model.setBarcodeData(null);
            this.model.setControlNumber(null);
            this.frameCount = 1;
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
