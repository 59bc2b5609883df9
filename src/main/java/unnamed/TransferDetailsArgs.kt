/*
 * Navigation arguments for transfer details: a transfer type and an optional prefill model,
 * rebuilt from a Bundle by fromBundle. When a key is missing, the constructor's default is used; a
 * transferType key that is present but null is rejected, while a null preFillModel is accepted.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import java.io.Serializable

data class TransferDetailsArgs(
    val transferType: TransferType = TransferType.DISKAR_TECH,
    val preFillModel: TransferPreFillModel? = null
): NavArgs {
    @Suppress(
        "CAST_NEVER_SUCCEEDS",
        "UNCHECKED_CAST"
    )
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferDetailsArgs {
            // Setting the class loader first lets the Bundle unparcel the custom Parcelable or
            // Serializable values; without it, bundle.get may fail to find those classes.
            bundle.classLoader = TransferDetailsArgs::class.java.classLoader
            val __transferType: TransferType?
            if (bundle.containsKey("transferType")) {
                // This check depends only on the static classes, so for a given build it either
                // always passes or always throws, whatever the bundle holds.
                if (Parcelable::class.java.isAssignableFrom(TransferType::class.java) || Serializable::class.java.isAssignableFrom(TransferType::class.java)) {
                    // The cast throws ClassCastException if the key holds a value of another type.
                    __transferType = bundle.get("transferType") as TransferType?
                    if (__transferType == null) {
                        throw IllegalArgumentException("Argument \"transferType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TransferType::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __transferType = TransferType.DISKAR_TECH
            }
            val __preFillModel : TransferPreFillModel?
            if (bundle.containsKey("preFillModel")) {
                if (Parcelable::class.java.isAssignableFrom(TransferPreFillModel::class.java) || Serializable::class.java.isAssignableFrom(TransferPreFillModel::class.java)) {
                    __preFillModel = bundle.get("preFillModel") as TransferPreFillModel?
                } else {
                    throw UnsupportedOperationException(TransferPreFillModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __preFillModel = null
            }
            return TransferDetailsArgs(__transferType, __preFillModel)
        }
    }
    /**
     * Reports the label TransferDetailsFragmentArgs rather than the class name, so logs show that
     * text.
     */
    override fun toString(): String = "TransferDetailsFragmentArgs(transferType=$transferType, preFillModel=$preFillModel)"

}
