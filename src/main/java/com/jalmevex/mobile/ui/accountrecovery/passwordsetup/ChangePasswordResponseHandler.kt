package com.jalmevex.mobile.ui.accountrecovery.passwordsetup

import unnamed.PasswordSetupPresenter

import com.jalmevex.mobile.ui.base.requestConfirmation
import com.jalmevex.networkingmodel.command.BaseCommandResponse

/**
 * Handles a successful change-password command: asks for confirmation when the
 * response requires it, otherwise finishes the flow.
 */
class ChangePasswordResponseHandler(
    private val presenter: PasswordSetupPresenter
) : (BaseCommandResponse) -> Unit {

    /**
     * A confirmation-required response leaves the loading indicator untouched; it is hidden only
     * on the direct-success path below.
     */
    override fun invoke(data: BaseCommandResponse) {
        if (data.confirmationRequired) {
            presenter.view.requestConfirmation(
                data.commandId,
                data.payload,
                data.confirmationRecipient,
                resend = true
            )
        } else {
            presenter.loadingIndicator.hide()
            presenter.view.onPasswordChanged()
        }
    }
}
