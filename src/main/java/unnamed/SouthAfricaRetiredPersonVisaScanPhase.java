/*
 * Each frame's OCR blocks and text lines go through a fresh ScanTask. Every non-null field it
 * finds overwrites the model's value, so a field read once stays until a later frame reads it
 * again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.Pair;

import com.evnefen.camera.processors.VisionImageProcessor;
import com.evnefen.identity.countries.SouthAfrica.RetiredPersonVisa.SouthAfricaRetiredPersonVisaModel;

import java.util.List;

/**
 * Scan phase of the South African retired person's visa: reads the label's fields and barcode into the
 * model over up to 20 frames, keeping what earlier frames found, then starts over; once every field
 * is read the model, with the frame, is the phase's result.
 */
public class SouthAfricaRetiredPersonVisaScanPhase extends DetectionPipeline {
    public SouthAfricaRetiredPersonVisaModel model = new SouthAfricaRetiredPersonVisaModel();
    /**
     * Counts the frames read since the last reset, starting at 1. After the 20th frame it is 21,
     * so the 21st frame resets instead of reading, and frame 22 starts a new round at 1.
     */
    public int frameCount = 1;

    public SouthAfricaRetiredPersonVisaScanPhase(VisionImageProcessor processor) {
        super(processor);
    }

    @Override
    public void process(Object o, Object o2, Bitmap bitmap) {
        Pair<ImageFrame, List<OcrBlock>> ocrResult = (Pair<ImageFrame, List<OcrBlock>>) o2;
        // A frame with no OCR blocks returns early and is not counted toward the 20.
        if (ocrResult.second.size() == 0) {
            return;
        }
        if (20 >= frameCount) {
            ScanTask<SouthAfricaRetiredPersonVisaModel> task = new ScanTask<>("retired");
            task.processLines(BitmapCropper.toTextLines(ocrResult.first), ocrResult.second);
            VisaFormData form = task.formData;
            if (form.names != null) model.setNames(form.names);
            if (form.passportNumber != null) model.setPassportNumber(form.passportNumber);
            if (form.numberOfEntries != null) model.setNumberOfEntries(form.numberOfEntries);
            if (form.validFrom != null) model.setValidFrom(form.validFrom);
            if (form.dateOfExpiry != null) model.setDateOfExpiry(form.dateOfExpiry);
            if (form.referenceNumber != null) model.setReferenceNumber(form.referenceNumber);
            if (form.issuedAt != null) model.setIssuedAt(form.issuedAt);
            if (form.controlNumber != null) model.setControlNumber(form.controlNumber);
            if (form.barcodeData != null) model.setBarcodeData(form.barcodeData);
            // The model becomes the result only when all nine fields are non-null; the second and
            // third image arguments are passed as null.
            if (model.getNames() != null && model.getPassportNumber() != null && model.getNumberOfEntries() != null
                    && model.getValidFrom() != null && model.getDateOfExpiry() != null && model.getReferenceNumber() != null
                    && model.getIssuedAt() != null && model.getControlNumber() != null && model.getBarcodeData() != null) {
                model.setDocumentImages(bitmap, null, null);
                setResult(model);
            }
            frameCount++;
        } else {
            // The frame that triggers the reset has its own text left unread, and the fresh model
            // drops every field merged so far.
            model = new SouthAfricaRetiredPersonVisaModel();
            frameCount = 1;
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
