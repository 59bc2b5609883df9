package unnamed;

import com.evnefen.identity.countries.Kenya.IDCard.KenyaIDCardModel;

/**
 * Base of the parsers that read an ID card's text: the three-line (TD1) machine-readable zone
 * line by line into mrzModel, or the identity number, into model.
 */
public class TextDocumentScanner extends BaseDocumentProcessor<KenyaIDCardModel> {

    public int lineLength = Td1MrzRecord.LINE_LENGTH;
    public Td1MrzRecord mrzModel = new Td1MrzRecord();
    public KenyaIDCardModel model = new KenyaIDCardModel();
    public boolean firstLineFound, secondLineFound, thirdLineFound, mrzDetected, identityNumberDetected;
    /** The date that the card must carry; empty accepts any card. */
    public String expectedDateOfBirth = "";
    public String message;

    public void setFirstLine(String line) {
        firstLineFound = mrzModel.readLine1(line);
    }

    public void setSecondLine(String line) {
        secondLineFound = mrzModel.readLine2(line);
    }

    public void setThirdLine(String line) {
        thirdLineFound = mrzModel.readLine3(line);
    }

    public boolean isValidLine(String line) {
        return TextPatterns.matches("[A-Z<]+", line);
    }

    @Override
    public boolean isComplete() {
        return firstLineFound && secondLineFound && thirdLineFound;
    }
}
