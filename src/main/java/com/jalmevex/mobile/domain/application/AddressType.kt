/*
 * Lists two address kinds, PRESENT and PERMANENT, as enum constants.
 */
package com.jalmevex.mobile.domain.application

enum class AddressType {
    PRESENT,
    PERMANENT
}
