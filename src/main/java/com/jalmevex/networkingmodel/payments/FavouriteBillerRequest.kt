/*
 * Pairs a product id with string-keyed field values; amount and name may be null.
 */
package com.jalmevex.networkingmodel.payments

data class FavouriteBillerRequest(
    val dynamicFields: Map<String, String>,
    val paymentProductId: Long,
    val amount: Double?,
    val name: String?
)
