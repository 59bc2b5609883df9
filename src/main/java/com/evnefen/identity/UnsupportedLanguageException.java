/*
 * Signals a language setting with no matching text source; its message goes straight to
 * ScannerSetupException.
 */
package com.evnefen.identity;

public class UnsupportedLanguageException extends ScannerSetupException {
    public UnsupportedLanguageException(String language) {
        super(language);
    }
}
