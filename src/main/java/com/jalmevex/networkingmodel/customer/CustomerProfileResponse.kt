/*
 * Holds a customer's profile fields as three required, non-null strings.
 */
package com.jalmevex.networkingmodel.customer

data class CustomerProfileResponse(
    val referrerNumber: String,
    val customerSubtype: String,
    val status: String
)
