/*
 * Four ways an address is held: owned, rented, mortaged, shared.
 */
package com.jalmevex.mobile.domain.insurance

enum class AddressOwnership {
    OWNED,
    RENTED,
    MORTAGED,
    SHARED;
}
