/*
 * Success callback for username retrieval: if the response requires confirmation, it opens
 * confirmation with the command id, payload and recipient, flagged as username recovery; otherwise
 * it tells the view the username was retrieved.
 */
package com.jalmevex.mobile.ui.accountrecovery.confirmationtype

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import unnamed.ConfirmationTypePresenter
import unnamed.openConfirmation

class ProceedUsernameRetrieveOnResponse(private val presenter: ConfirmationTypePresenter) : (BaseCommandResponse) -> Unit {
    override fun invoke(response: BaseCommandResponse) {
        if (response.confirmationRequired) {
            presenter.view.openConfirmation(response.commandId, response.payload, response.confirmationRecipient, isUsernameRecovery = true)
        } else {
            presenter.view.onUsernameRetrieved()
        }
    }
}
