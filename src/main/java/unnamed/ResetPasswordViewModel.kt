/*
 * Holds the password reset flow's token, allowed confirmation types, chosen type and action, each
 * as a property delegated to savedArg under its own key.
 */
package unnamed

import com.jalmevex.mobile.ui.accountrecovery.Action
import com.jalmevex.networkingmodel.passwordreset.ConfirmationType
import androidx.lifecycle.SavedStateHandle

/**
 * Stores and restores password reset data from [SavedStateHandle]
 */
class ResetPasswordViewModel(state: SavedStateHandle) : SavedStateViewModel(state) {

    var resetToken by savedArg<String>(EXTRA_RESET_TOKEN)
    var confirmationTypes by savedArg<List<AllowedConfirmationTypeModel>>(EXTRA_CONFIRMATION_TYPES)
    var selectedConfirmationType by savedArg<ConfirmationType>(EXTRA_SELECTED_CONFORMATION_TYPE)
    var action by savedArg<Action>(EXTRA_ACTION)

    /**
     * Each constant is the key given to savedArg for exactly one property above.
     */
    companion object {
        const val EXTRA_RESET_TOKEN = "RESET_TOKEN"
        const val EXTRA_CONFIRMATION_TYPES = "CONFIRMATION_TYPES"
        const val EXTRA_SELECTED_CONFORMATION_TYPE = "SELECTED_CONFORMATION_TYPE"
        const val EXTRA_ACTION = "EXTRA_ACTION"
    }
}
