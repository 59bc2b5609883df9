/*
 * Scan task that fills a SouthAfricaGeneralWorkVisaModel from OCR text. scanAndStore passes the
 * recognized lines and blocks to processLines, then copies the collected formData into the model.
 * It publishes the model once isComplete finds all nine fields set. Any exception in those steps
 * is rewrapped as a negligible ScanningException and rethrown unchecked through sneakyThrow.
 */
package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.countries.SouthAfrica.GeneralWorkVisa.SouthAfricaGeneralWorkVisaModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

public class SouthAfricaGeneralWorkVisaScanner extends ScanTask<SouthAfricaGeneralWorkVisaModel> {

    public SouthAfricaGeneralWorkVisaModel model;

    /**
     * The model passed in becomes the target that applyResult writes into and that publishResult
     * sends out.
     */
    public SouthAfricaGeneralWorkVisaScanner(String identificationType, SouthAfricaGeneralWorkVisaModel sagwvModel) {
        super(identificationType);
        this.model = sagwvModel;
        if (sagwvModel.getNames() != null) {
            sagwvModel.getNames();
        }
        if (sagwvModel.getPassportNumber() != null) {
            sagwvModel.getPassportNumber();
        }
        if (sagwvModel.getReferenceNumber() != null) {
            sagwvModel.getReferenceNumber();
        }
        if (sagwvModel.getPassportNumber() != null) {
            sagwvModel.getPassportNumber();
        }
        if (sagwvModel.getOn() != null) {
            sagwvModel.getOn();
        }
        if (sagwvModel.getDateOfExpiry() != null) {
            sagwvModel.getDateOfExpiry();
        }
        if (sagwvModel.getIssuedAt() != null) {
            sagwvModel.getIssuedAt();
        }
        if (sagwvModel.getControlNumber() != null) {
            sagwvModel.getControlNumber();
        }
        if (sagwvModel.getBarcodeData() != null) {
            sagwvModel.getBarcodeData();
        }

    }

    public void scanAndStore(ImageFrame.TextLine[] ocrLine, List<OcrBlock> blocks) {
        try {
            try {
                processLines(ocrLine, blocks);
                // applyResult copies all nine formData fields into the model before the
                // completeness check reads them.
                applyResult(formData);
                // Publishing happens only when every field is present. Otherwise the method
                // returns without publishing.
                if (isComplete()) {
                    publishResult(model, scanContext, scanListener, this.scanOptions);
                }
                return;
            } catch (Exception e) {
                ScanningException scanningException;
                // Only the localized message text of the caught exception is carried into the new
                // ScanningException.
                scanningException = new ScanningException(e.getLocalizedMessage());
                scanningException.setExceptionSeverity(ExceptionSeverity.Negligible);
                throw scanningException;
            }
        } catch (Throwable undeclared) {
            // sneakyThrow lets the ScanningException escape without a throws clause. Its
            // RuntimeException return type exists only so the call can follow throw.
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public boolean isComplete() {
        // Each check ANDs into the running flag, so one null getter makes the result false. For
        // example, a null control number gives false even when the other eight fields are set.
        boolean isComplete = true;

        isComplete = model.getNames() != null && isComplete;
        isComplete = model.getPassportNumber() != null && isComplete;
        isComplete = model.getNumberOfEntries() != null && isComplete;
        isComplete = model.getIssuedAt() != null && isComplete;
        isComplete = model.getReferenceNumber() != null && isComplete;
        isComplete = model.getDateOfExpiry() != null && isComplete;
        isComplete = model.getOn() != null && isComplete;
        isComplete = model.getControlNumber() != null && isComplete;
        isComplete = model.getBarcodeData() != null && isComplete;

        return isComplete;
    }

    /**
     * The parameter named model is the VisaFormData source and shadows the field. this.model is
     * the target and is returned after all nine setters run.
     */
    public final SouthAfricaGeneralWorkVisaModel applyResult(VisaFormData model) {
        this.model.setNames(model.names);
        this.model.setPassportNumber(model.passportNumber);
        this.model.setNumberOfEntries(model.numberOfEntries);
        this.model.setOn(model.on);
        this.model.setReferenceNumber(model.referenceNumber);
        this.model.setDateOfExpiry(model.dateOfExpiry);
        this.model.setIssuedAt(model.issuedAt);
        this.model.setControlNumber(model.controlNumber);
        this.model.setBarcodeData(model.barcodeData);
        return this.model;
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this rethrows the original object with its own runtime type.
        throw (T) thrown;
    }
}
