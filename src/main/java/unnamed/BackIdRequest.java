package unnamed;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;
import com.evnefen.identity.DocumentSide;
import com.evnefen.identity.countries.Mozambique.IDCard.MozambiqueIDCardModel;
import com.evnefen.scanplan.scan.exceptions.ScanningException;

import lombok.SneakyThrows;

/**
 * Reads one side of a Mozambican identity card into its model: the front is read once a word holds
 * the card's identity number (twelve digits and a letter); the back once the three lines of its
 * machine-readable zone are read. Then it hands the model and the frame to its callback.
 */
public class BackIdRequest extends Td1MrzCardScanner {
    public DocumentSide side = DocumentSide.Front;
    public String message;
    public final MozambiqueIDCardModel model = new MozambiqueIDCardModel();

    @SneakyThrows
    public void start(ImageFrame.TextLine[] lines) {
        try {
            if (side == DocumentSide.Back ? readZone(lines) : readFront(lines)) {
                deliver(model, null, null);
            }
        } catch (Exception e) {
            throw new ScanningException(e.getLocalizedMessage()).setExceptionSeverity(ExceptionSeverity.Negligible);
        }
    }

    private boolean readFront(ImageFrame.TextLine[] lines) {
        for (ImageFrame.TextLine line : lines) {
            for (ImageFrame.TextElement word : line.getWords()) {
                String text = word.getText().trim();
                if (text.matches("\\d{12}[A-Z]")) {
                    model.setIdentityNumber(text);
                    return true;
                }
            }
        }
        return false;
    }

    private boolean readZone(ImageFrame.TextLine[] lines) {
        for (ImageFrame.TextLine line : lines) {
            String text = line.getText().replace(" ", "");
            if (text.length() != lineLength) {
                continue;
            }
            if (!firstLineParsed) {
                parseFirstLine(BitmapCropper.correctFirstTd1Line(text));
            } else if (!secondLineParsed && !cardData.firstLine.equals(text)) {
                parseSecondLine(BitmapCropper.correctSecondTd1Line(text));
            } else if (!thirdLineParsed && secondLineParsed && !cardData.secondLine.equals(text) && isValidNameLine(text)) {
                parseThirdLine(BitmapCropper.normalizeFillers(BitmapCropper.correctThirdTd1Line(text)));
            }
            if (isScanComplete()) {
                model.fromTD1Model(cardData);
                return true;
            }
        }
        return false;
    }
}
