/*
 * Checked exception carrying only a message, for environment loading failures.
 */
package com.evnefen.environment.exceptions;

public class EnvironmentException extends Exception {

    public EnvironmentException(String message) {
        super(message);
    }
}
