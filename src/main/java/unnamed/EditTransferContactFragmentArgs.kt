/*
 * Carries the edit-contact screen's single navigation argument and rebuilds it from a Bundle.
 * fromBundle insists that the "contactModel" key exists, but the value under it may be null. It
 * also accepts the value only if TransferContactModel is Parcelable or Serializable.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.transfer.TransferContactModel
import java.io.Serializable

public data class EditTransferContactFragmentArgs(
  public val contactModel: TransferContactModel?
) : NavArgs {

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditTransferContactFragmentArgs {
      // Sets this class's loader on the bundle before reading, so that the stored Parcelable or
      // Serializable can be resolved.
      bundle.setClassLoader(EditTransferContactFragmentArgs::class.java.classLoader)
      val __contactModel : TransferContactModel?
      if (bundle.containsKey("contactModel")) {
        // This tests the class, not the stored value, so for a type that is neither, any present
        // key throws.
        if (Parcelable::class.java.isAssignableFrom(TransferContactModel::class.java) ||
            Serializable::class.java.isAssignableFrom(TransferContactModel::class.java)) {
          __contactModel = bundle.get("contactModel") as TransferContactModel?
        } else {
          throw UnsupportedOperationException(TransferContactModel::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A key that holds null passes and yields contactModel = null; only a missing key is an
        // error.
        throw IllegalArgumentException("Required argument \"contactModel\" is missing and does not have an android:defaultValue")
      }
      return EditTransferContactFragmentArgs(__contactModel)
    }
  }
}
