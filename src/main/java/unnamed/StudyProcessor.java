/*
 * Feeds per-frame OCR results into a study-document scanner that fills one shared
 * IdCardDocumentModel. For each frame with at least one OCR block, process builds a new
 * StudyProcessingRequest around the same model, sets the bitmap, the first block's country and a
 * ResultCallback3 bound to this processor, and scans the grouped lines. The lifecycle hooks do
 * nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;

import java.util.List;

public class StudyProcessor extends DetectionPipeline {
    public IdCardDocumentModel model = new IdCardDocumentModel();
    public int frameCount = 1;

    public StudyProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object result, Object o2, Bitmap bitmap) {
        IdCardDocumentModel scanned = (IdCardDocumentModel) result;
        Pair<ImageFrame, List<OcrBlock>> ocrResult = (Pair<ImageFrame, List<OcrBlock>>) o2;
        // Empty frames are skipped without counting, which also keeps get(0) below from running on
        // an empty list.
        if (ocrResult.second.size() != 0) {
            // scan at most 20 frames, then clear the model and start over
            if(20 >= frameCount) {
                // Every request shares the one model field, so values found in earlier frames
                // carry over until the reset branch clears them.
                StudyProcessingRequest scanner = new StudyProcessingRequest("study", model);
                scanner.bitmap = bitmap;
                scanner.country = ocrResult.second.get(0).country;
                scanner.listener = new ResultCallback3(this);
                scanner.scanAndStore(ScanUtils.groupLines(ocrResult.first), ocrResult.second);
                frameCount++;
            } else
            {
                // Fields are nulled in place rather than replacing the model; with frameCount back
                // at 1, the next non-empty frame starts a new cycle of 20 scans.
                model.documentNumber = null;
                model.expiryDate = null;
                model.birthDate = null;
                model.lastName = null;
                model.firstName = null;
                model.gender = null;
                model.nationality = null;
                model.issuingCountry = null;
                model.address = null;

                frameCount = 1;
            }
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
