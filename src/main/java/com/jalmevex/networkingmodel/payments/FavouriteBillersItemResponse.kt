/*
 * Each entry embeds a SimplePaymentProductResponse instead of the bare product id that
 * FavouriteBillerRequest sends, and leaves amount, primary field value and name nullable.
 */
package com.jalmevex.networkingmodel.payments

data class FavouriteBillersItemResponse(
    val id: Long,
    val dynamicFields: Map<String, String>,
    val paymentProduct: SimplePaymentProductResponse,
    val amount: Double?,
    val primaryFieldValue: String?,
    val name: String?
)
