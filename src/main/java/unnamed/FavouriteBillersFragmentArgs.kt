/*
 * Carries the favourite billers screen's one navigation argument, the snackbar to show, and
 * rebuilds it from a Bundle. A missing key falls back to NONE. A present key must hold a non-null
 * value of a Parcelable or Serializable type.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.bills.favourites.FavouriteBillerSnackbar
import java.io.Serializable

data class FavouriteBillersFragmentArgs(
    val snackbarModel: FavouriteBillerSnackbar = FavouriteBillerSnackbar.NONE
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavouriteBillersFragmentArgs {
            // The class loader has to be set before reading so the Bundle can unmarshal the stored
            // Parcelable or Serializable value.
            bundle.setClassLoader(FavouriteBillersFragmentArgs::class.java.classLoader)
            val __model: FavouriteBillerSnackbar?
            if (bundle.containsKey("snackbarModel")) {
                if (Parcelable::class.java.isAssignableFrom(FavouriteBillerSnackbar::class.java) || Serializable::class.java.isAssignableFrom(
                        FavouriteBillerSnackbar::class.java
                    )
                ) {
                    __model = bundle.get("snackbarModel") as FavouriteBillerSnackbar?
                    if (__model == null) {
                        // A key that is present but mapped to null is rejected rather than
                        // defaulted; only an absent key yields NONE.
                        throw IllegalArgumentException("Argument \"snackbarModel\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(
                        FavouriteBillerSnackbar::class.java.name + " must implement Parcelable or Serializable or must" + " be an Enum."
                    )
                }
                return FavouriteBillersFragmentArgs(__model)
            } else {
                __model = FavouriteBillerSnackbar.NONE
                return FavouriteBillersFragmentArgs(__model)
            }
        }
    }
}
