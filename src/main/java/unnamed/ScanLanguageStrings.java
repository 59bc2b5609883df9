/*
 * Supplies English labels for scan screen messages, chosen by the key's enum ordinal.
 */
package unnamed;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;

public class ScanLanguageStrings implements TextSource {
    @Override
    public String getLabel(ScanMessageKey key) throws UnsupportedLanguageException {

        // The ordinal is used rather than the constant itself, so reordering ScanMessageKey
        // constants changes which text each key gets.
        switch (key.ordinal()) {
            case 0:
                return "Scan front of the card";
            case 1:
                return "Scan front of document";
            case 2:
                return "Scan back of the card";
            case 3:
                return "Time left: ";
            case 4:
                return "Keep document in frame and under good lighting conditions";
            case 5:
                return "Scanning in: ";
            case 6:
                return "Scan Completed";
            case 7:
                return "Same side detected";
        }

        // Any ordinal outside 0 to 7 throws an UnsupportedLanguageException.
        throw new UnsupportedLanguageException("Language symbol error");
    }
}
