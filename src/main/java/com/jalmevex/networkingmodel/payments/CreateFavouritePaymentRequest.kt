/*
 * Bundles string-keyed field values, a product id, a nullable amount and a name.
 */
package com.jalmevex.networkingmodel.payments

data class CreateFavouritePaymentRequest(
     val dynamicFields: Map<String, String>,
     val paymentProductId: Long,
     val amount: Double?,
     val name: String
)
