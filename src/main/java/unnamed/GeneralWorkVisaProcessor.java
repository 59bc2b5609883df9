/*
 * Feeds per-frame OCR results into a scanner that fills one visa model shared across frames. For
 * each frame with at least one OCR block, process creates a fresh scanner around the same
 * visaModel and reports through a ResultCallback3 bound to this processor. It scans up to 20 such
 * frames, then clears the model and restarts the count. The lifecycle hooks do nothing.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.GeneralWorkVisa.SouthAfricaGeneralWorkVisaModel;

import java.util.List;

public class GeneralWorkVisaProcessor extends DetectionPipeline {
    public SouthAfricaGeneralWorkVisaModel visaModel = new SouthAfricaGeneralWorkVisaModel();
    public int frameCount = 1;

    public GeneralWorkVisaProcessor(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object o, Object o2, Bitmap bitmap) {
        SouthAfricaGeneralWorkVisaModel result = (SouthAfricaGeneralWorkVisaModel) o;
        Pair<ImageFrame, List<OcrBlock>> ocrResult = (Pair<ImageFrame, List<OcrBlock>>) o2;
        // Frames with no OCR blocks neither scan nor advance frameCount, and this check is what
        // makes the get(0) below safe.
        if (ocrResult.second.size() != 0) {
            // frameCount starts at 1, so frames 1 to 20 are scanned, 20 in all, and the 21st
            // non-empty frame takes the reset branch without scanning.
            if (20 >= frameCount) {
                SouthAfricaGeneralWorkVisaScanner generalWorkVisaScanner1 = new SouthAfricaGeneralWorkVisaScanner("general", visaModel);
                generalWorkVisaScanner1.bitmap = bitmap;
                // The country comes from the first OCR block only.
                generalWorkVisaScanner1.country = ocrResult.second.get(0).country;
                generalWorkVisaScanner1.listener = new ResultCallback3(this);
                generalWorkVisaScanner1.scanAndStore(ScanUtils.groupLines(ocrResult.first), ocrResult.second);
                frameCount++;
            } else {
                // Fields are cleared in place rather than replacing visaModel, so the next cycle's
                // scanners keep writing into the same object.
                visaModel.setNames(null);
                visaModel.setDateOfExpiry(null);
                visaModel.setOn(null);
                visaModel.setNumberOfEntries(null);
                visaModel.setPassportNumber(null);
                visaModel.setReferenceNumber(null);
                visaModel.setControlNumber(null);
                visaModel.setIssuedAt(null);
                visaModel.setBarcodeData(null);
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
