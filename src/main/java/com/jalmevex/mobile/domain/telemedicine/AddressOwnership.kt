/*
 * Enumerates the four ownership states that an address can have.
 */
package com.jalmevex.mobile.domain.telemedicine

enum class AddressOwnership {
    OWNED,
    RENTED,
    MORTAGED,
    SHARED,
    ;
}
