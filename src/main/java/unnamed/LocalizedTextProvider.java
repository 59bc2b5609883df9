/*
 * Picks one TextSource for the configured language in the constructor and answers every label
 * lookup from it. The resolver and translator fields hold that same object.
 */
package unnamed;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;
import com.evnefen.identity.localization.Language;

/**
 * The texts of the configured language: English or Filipino.
 */
public class LocalizedTextProvider {
    public final TextSource source;
    public final TextSource resolver;
    public final TextSource translator;

    public LocalizedTextProvider(Language language) throws UnsupportedLanguageException {
        switch (language) {
            case ENGLISH:
                source = new ScanLanguageStrings();
                break;
            case FILIPINO:
                source = new AlternateLanguageTextSource();
                break;
            default:
                // Any language besides these two cases fails construction, so no instance exists
                // without a source.
                throw new UnsupportedLanguageException("Language type error");
        }
        resolver = source;
        translator = source;
    }

    public String getLabel(ScanMessageKey key) throws UnsupportedLanguageException {
        return source.getLabel(key);
    }
}
