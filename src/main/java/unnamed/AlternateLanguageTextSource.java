/*
 * Maps each scan message key to a Filipino label by ordinal; a key with no case throws
 * UnsupportedLanguageException instead of returning text.
 */
package unnamed;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;

/**
 * The ID scan's texts in Filipino, in the order of ScanLanguageStrings.
 */
public class AlternateLanguageTextSource implements TextSource {
    @Override
    public String getLabel(ScanMessageKey key) throws UnsupportedLanguageException {

        // Switching on ordinal() ties each label to ScanMessageKey's declaration order, so
        // reordering or inserting constants there shifts every label after the change.
        switch (key.ordinal()) {
            case 0:
                return "I-scan ang harap ng card";
            case 1:
                return "I-scan ang harap ng dokumento";
            case 2:
                return "I-scan ang likod ng card";
            case 3:
                return "Natitirang oras: ";
            case 4:
                return "Panatilihin ang dokumento sa frame at sa maliwanag na lugar";
            case 5:
                return "Mag-i-scan sa loob ng: ";
            case 6:
                return "Tapos na ang pag-scan";
            case 7:
                return "Parehong panig ang nakita";
        }

        // Keys past ordinal 7 end up here, so each new key needs its own case.
        throw new UnsupportedLanguageException("Language symbol error");
    }
}
