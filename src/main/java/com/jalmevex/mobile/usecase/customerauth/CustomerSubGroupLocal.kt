/*
 * Enumerates the three subgroups a local customer record can belong to.
 */
package com.jalmevex.mobile.usecase.customerauth

enum class CustomerSubGroupLocal {
    BDA, RESTRICTED, REGULAR
}
