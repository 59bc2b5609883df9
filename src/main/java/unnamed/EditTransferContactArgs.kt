package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import com.jalmevex.mobile.domain.transfer.TransferContactModel

/**
 * The recipient edit screen's argument: the contact to edit, or none to add a new one.
 */
data class EditTransferContactArgs(val contactModel: TransferContactModel? = null) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditTransferContactArgs {
            bundle.classLoader = EditTransferContactArgs::class.java.classLoader
            return EditTransferContactArgs(bundle.getParcelable("contactModel"))
        }
    }
}
