/*
 * Checked exception that overlay views build and throw, or pass to an error handler, when setting
 * up or drawing an overlay fails.
 */
package com.evnefen.scanplan.overlay.exceptions;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;

public class OverlayDrawingException extends Exception {
    private ExceptionSeverity exceptionSeverity = ExceptionSeverity.Negligible;

    public OverlayDrawingException(String message) {
        super(message);
    }
}
