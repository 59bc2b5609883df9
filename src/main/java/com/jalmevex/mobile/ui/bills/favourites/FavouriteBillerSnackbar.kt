/*
 * Enum of snackbar outcomes for favourite billers, with NONE meaning no snackbar.
 */
package com.jalmevex.mobile.ui.bills.favourites

import androidx.annotation.Keep

@Keep
enum class FavouriteBillerSnackbar {
    NONE,
    BILLER_ADDED,
    BILLER_UPDATED,
    BILLER_REMOVED
}
