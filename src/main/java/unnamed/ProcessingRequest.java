/*
 * Reads a South African study permit label into one model that lasts across frames. Each frame's
 * lines go through processLines into formData. Any field found there is copied into the model.
 * Once the model holds all eight fields, it is published with the frame and region.
 */
package unnamed;

import android.graphics.Bitmap;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.countries.SouthAfrica.StudyPermit.SouthAfricaStudyPermitModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

import lombok.SneakyThrows;

/**
 * Reads a study permit label into the phase's model, keeping what earlier frames found, and once
 * every field is read hands the model with the frame to its callback.
 */
public class ProcessingRequest extends ScanTask<SouthAfricaStudyPermitModel> {

    public final SouthAfricaStudyPermitModel model;
    /**
     * The frame that publishResult hands on with the model; it must be set before a frame
     * completes the model.
     */
    public Bitmap setBitmap;
    /** The country that the label's barcode names. */
    public String searchText;

    public ProcessingRequest(String identificationType, SouthAfricaStudyPermitModel model) {
        super(identificationType);
        this.model = model;
    }

    /**
     * Lets the ScanningException thrown below leave without a throws clause.
     */
    @SneakyThrows
    public void processIdCard(ImageFrame.TextLine[] lines, List<OcrBlock> blocks) {
        try {
            processLines(lines, blocks);
            // Only non-null reads overwrite the model, so a field found in an earlier frame
            // survives a frame that misses it.
            if (formData.names != null) model.setNames(formData.names);
            if (formData.passportNumber != null) model.setPassportNumber(formData.passportNumber);
            if (formData.numberOfEntries != null) model.setNumberOfEntries(formData.numberOfEntries);
            if (formData.validFrom != null) model.setValidFrom(formData.validFrom);
            if (formData.dateOfExpiry != null) model.setDateOfExpiry(formData.dateOfExpiry);
            if (formData.issuedAt != null) model.setIssuedAt(formData.issuedAt);
            if (formData.controlNumber != null) model.setControlNumber(formData.controlNumber);
            if (formData.barcodeData != null) model.setBarcodeData(formData.barcodeData);
            // Checks the model rather than this frame's formData, so fields read over several
            // frames can complete it together.
            if (isComplete()) {
                publishResult(model, callback, setBitmap, frameRect);
            }
        } catch (Exception e) {
            // Any failure, including one from publishing, becomes a negligible ScanningException
            // that keeps only the message.
            throw new ScanningException(e.getLocalizedMessage()).setExceptionSeverity(ExceptionSeverity.Negligible);
        }
    }

    @Override
    public boolean isComplete() {
        // All eight fields must be non-null; searchText is not among them.
        return model.getNames() != null && model.getPassportNumber() != null && model.getNumberOfEntries() != null
                && model.getValidFrom() != null && model.getDateOfExpiry() != null && model.getIssuedAt() != null
                && model.getControlNumber() != null && model.getBarcodeData() != null;
    }
}
