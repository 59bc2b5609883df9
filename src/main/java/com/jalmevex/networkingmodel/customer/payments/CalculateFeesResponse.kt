/*
 * Holds the bank charge and the service charge as two separate doubles.
 */
package com.jalmevex.networkingmodel.customer.payments

data class CalculateFeesResponse(
    val bankCharge: Double,
    val serviceCharge: Double
)
