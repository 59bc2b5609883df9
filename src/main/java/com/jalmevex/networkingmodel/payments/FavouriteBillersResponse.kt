/*
 * Wraps the FavouriteBillersItemResponse entries in one non-null result list.
 */
package com.jalmevex.networkingmodel.payments

data class FavouriteBillersResponse(
    val result: List<FavouriteBillersItemResponse>
)
