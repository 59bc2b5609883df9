package com.evnefen.identity;

/**
 * A document's scanner could not be set up.
 */
public class ScannerSetupException extends Exception {
    public ScannerSetupException(String message) {
        super(message);
    }
}
