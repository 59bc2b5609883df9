/*
 * Checked exception for scanning failures that carries a severity, starting as Sever and
 * changeable through a setter that returns the same instance.
 */
package com.evnefen.scanplan.scan.exceptions;

import com.evnefen.extensions.handlers.enums.ExceptionSeverity;

public class ScanningException extends Exception {
    private ExceptionSeverity exceptionSeverity = ExceptionSeverity.Sever;

    public ScanningException(String message) {
        super(message);
    }

    public ExceptionSeverity getExceptionSeverity() {
        return exceptionSeverity;
    }

    /**
     * Returns this, so it can be chained directly onto the constructor.
     */
    public ScanningException setExceptionSeverity(ExceptionSeverity exceptionSeverity) {
        this.exceptionSeverity = exceptionSeverity;
        return this;
    }

    public ScanningException b(ExceptionSeverity exceptionSeverity) { return setExceptionSeverity(exceptionSeverity); }
}
