/*
 * Two-level severity scale with Negligible and Sever values.
 */
package com.evnefen.extensions.handlers.enums;

public enum ExceptionSeverity {
    Negligible,

    Sever
}
