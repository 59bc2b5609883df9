package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import java.util.List;

import lombok.SneakyThrows;

/**
 * Reads a visa label into the phase's document state, keeping what earlier frames found: the
 * label's names become the holder's names and its expiry date the document's. Once both are read
 * it hands the state with the frame to its listener.
 */
public class DocumentExtractionTask extends ScanTask<ExtendedDocumentModel> {

    public final ExtendedDocumentModel state;
    /** The country that the label's barcode names. */
    public String textBlock;

    public DocumentExtractionTask(String identificationType, ExtendedDocumentModel state) {
        super(identificationType);
        this.state = state;
    }

    @SneakyThrows
    public void extract(ImageFrame.TextLine[] lines, List<OcrBlock> blocks) {
        try {
            processLines(lines, blocks);
            if (formData.names != null) {
                String[] names = formData.names.trim().split("\\s+");
                state.firstName = names[0];
                state.middleName = names.length > 2 ? names[1] : state.middleName;
                state.lastName = names.length > 1 ? names[names.length - 1] : state.lastName;
            }
            if (formData.dateOfExpiry != null) state.expiryDate = formData.dateOfExpiry;
            if (isComplete()) {
                publishResult(state, listener, bitmap, frameRect);
            }
        } catch (Exception e) {
            throw new ScanningException(e.getLocalizedMessage()).setExceptionSeverity(ExceptionSeverity.Negligible);
        }
    }

    @Override
    public boolean isComplete() {
        return state.firstName != null && state.lastName != null && state.expiryDate != null;
    }
}
