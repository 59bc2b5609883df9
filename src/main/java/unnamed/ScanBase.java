package unnamed;

import com.evnefen.identity.countries.Philippines.SeafarerIdentificationDocument.PhilippinesSeafarerIdentificationDocumentModel;

/**
 * Base of the parsers that read a document's three-line (TD1) machine-readable zone line by line
 * into td1Model, or its identity number, into scanResult.
 */
public class ScanBase extends BaseDocumentProcessor<PhilippinesSeafarerIdentificationDocumentModel> {

    public int mrzLineLength = Td1MrzRecord.LINE_LENGTH;
    public Td1MrzRecord td1Model = new Td1MrzRecord();
    public PhilippinesSeafarerIdentificationDocumentModel scanResult = new PhilippinesSeafarerIdentificationDocumentModel();
    public boolean line1Found, line2Found, line3Found, mrzFound, identityNumberFound;

    public void setLine1(String line) {
        line1Found = td1Model.readLine1(line);
    }

    public void setLine2(String line) {
        line2Found = td1Model.readLine2(line);
    }

    public void setLine3(String line) {
        line3Found = td1Model.readLine3(line);
    }

    public boolean isValidMrzLine(String line) {
        return TextPatterns.matches("[A-Z<]+", line);
    }

    public boolean isMrzComplete() {
        return line1Found && line2Found && line3Found;
    }
}
