/*
 * Snackbar kinds for showSnackbar; NONE triggers no view change.
 */
package com.jalmevex.mobile.ui.transfer.favourites

import androidx.annotation.Keep

@Keep
enum class FavouriteContactsSnackbar {
  NONE,
  CONTACT_ADDED,
  CONTACT_UPDATED,
  CONTACT_REMOVED
}
