package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType

/**
 * The transfer details screen's arguments: the transfer type (required) and an optional
 * pre-fill model, under the keys its callers write.
 */
data class TransferDetailsFragmentArgs(
    val transferType: TransferType,
    val preFillModel: TransferPreFillModel? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransferDetailsFragmentArgs {
            bundle.classLoader = TransferDetailsFragmentArgs::class.java.classLoader
            val transferType = bundle.getSerializable("transferType") as TransferType?
                ?: throw IllegalArgumentException("Required argument \"transferType\" is missing and does not have an android:defaultValue")
            return TransferDetailsFragmentArgs(transferType, bundle.getParcelable("preFillModel"))
        }
    }
}
