/*
 * Navigation arguments for the favourite contacts screen, holding one snackbar model that defaults
 * to NONE; fromBundle rebuilds them from a Bundle.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.transfer.favourites.FavouriteContactsSnackbar
import java.io.Serializable

data class FavouriteContactsFragmentArgs(val snackbarModel: FavouriteContactsSnackbar = FavouriteContactsSnackbar.NONE) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FavouriteContactsFragmentArgs {
      val __snackbarModel: FavouriteContactsSnackbar
      // An absent key yields NONE, but a present key holding null throws IllegalArgumentException.
      if (StringUtils.hasArgument(bundle, "bundle", FavouriteContactsFragmentArgs::class.java, "snackbarModel")) {
        // This run-time type check decides whether bundle.get may be cast; a type that is neither
        // Parcelable nor Serializable throws UnsupportedOperationException, and Kotlin enum
        // classes pass because they are Serializable.
        if (Parcelable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java) || Serializable::class.java.isAssignableFrom(FavouriteContactsSnackbar::class.java)) {
          __snackbarModel = bundle.get("snackbarModel") as FavouriteContactsSnackbar?
              ?: throw IllegalArgumentException("Argument \"snackbarModel\" is marked as non-null but was passed a null value.")
        } else {
          throw UnsupportedOperationException(StringUtils.appendClassName(FavouriteContactsSnackbar::class.java, StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
        }
      } else {
        __snackbarModel = FavouriteContactsSnackbar.NONE
      }
      return FavouriteContactsFragmentArgs(__snackbarModel)
    }
  }
}
