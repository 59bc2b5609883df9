/*
 * Enumerates the three status values a local customer record can have.
 */
package com.jalmevex.mobile.usecase.customerauth

enum class CustomerStatusLocal {
    ACTIVE, SUSPENDED, FOR_CLOSING
}
