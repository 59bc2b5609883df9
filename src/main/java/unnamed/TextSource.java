package unnamed;

import com.evnefen.identity.ScanMessageKey;
import com.evnefen.identity.UnsupportedLanguageException;

/**
 * The ID scan's texts in one language. The callers read a text as getLabel, getText, get or translate.
 */
public interface TextSource {
    String getLabel(ScanMessageKey key) throws UnsupportedLanguageException;

    default String getText(ScanMessageKey key) throws UnsupportedLanguageException { return getLabel(key); }

    default String get(ScanMessageKey key) throws UnsupportedLanguageException { return getLabel(key); }

    default String translate(ScanMessageKey key) throws UnsupportedLanguageException { return getLabel(key); }
}
