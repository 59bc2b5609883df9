package unnamed;

import com.evnefen.identity.countries.Uganda.IDCard.UgandaIDCardModel;

/**
 * Base of the parsers that read an ID card's three-line (TD1) machine-readable zone line by line
 * into cardData; the card is complete once all three lines check.
 */
public class Td1MrzCardScanner extends BaseDocumentProcessor<UgandaIDCardModel> {

    public int lineLength = Td1MrzRecord.LINE_LENGTH;
    public Td1MrzRecord cardData = new Td1MrzRecord();
    public UgandaIDCardModel identityModel = new UgandaIDCardModel();
    public boolean firstLineParsed, secondLineParsed, thirdLineParsed, frontScanned, backScanned;
    /** The identity number that the card must carry; empty accepts any card. */
    public String expectedIdNumber = "";

    public void parseFirstLine(String line) {
        firstLineParsed = cardData.readLine1(line);
    }

    public void parseSecondLine(String line) {
        secondLineParsed = cardData.readLine2(line);
    }

    public void parseThirdLine(String line) {
        thirdLineParsed = cardData.readLine3(line);
    }

    public boolean isValidNameLine(String line) {
        return TextPatterns.matches("[A-Z<]+", line);
    }

    @Override
    public boolean isScanComplete() {
        return firstLineParsed && secondLineParsed && thirdLineParsed;
    }
}
