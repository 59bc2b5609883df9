package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

import lombok.SneakyThrows;

/**
 * Reads a single-sided document's label into the phase's ID card model, keeping what earlier frames
 * found: its number, expiry date and names, with the country that its barcode names. Once those are
 * read it hands the model with the frame to its listener.
 */
public class StudyProcessingRequest extends ScanTask<IdCardDocumentModel> {

    public final IdCardDocumentModel model;

    public StudyProcessingRequest(String identificationType, IdCardDocumentModel model) {
        super(identificationType);
        this.model = model;
    }

    @SneakyThrows
    public void scanAndStore(ImageFrame.TextLine[] lines, List<OcrBlock> blocks) {
        try {
            processLines(lines, blocks);
            if (formData.passportNumber != null) model.documentNumber = formData.passportNumber;
            if (formData.dateOfExpiry != null) model.expiryDate = formData.dateOfExpiry;
            if (formData.names != null) model.firstName = formData.names;
            if (country != null) model.issuingCountry = country;
            if (isComplete()) {
                publishResult(model, listener, bitmap, frameRect);
            }
        } catch (Exception e) {
            throw new ScanningException(e.getLocalizedMessage()).setExceptionSeverity(ExceptionSeverity.Negligible);
        }
    }

    @Override
    public boolean isComplete() {
        return model.documentNumber != null && model.expiryDate != null && model.firstName != null;
    }
}
