/*
 * Handles a password-change command response: if confirmation is required, the view opens a
 * one-time-code screen; otherwise the stored pin is cleared and loading hidden.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import com.jalmevex.networkingmodel.command.BaseCommandResponse
import unnamed.PasswordChangePresenter
import unnamed.showOtpFragment

internal class ChangePasswordSuccessHandler(
    private val presenter: PasswordChangePresenter
) : (BaseCommandResponse) -> Unit {
    override fun invoke(data: BaseCommandResponse) {
        // Returning here means the pin is not cleared and hideLoading is not called while
        // confirmation is pending.
        if (data.confirmationRequired) {
            presenter.view.showOtpFragment(data.commandId, data.payload, data.confirmationRecipient)
            return
        }

        presenter.fingerprintPinProvider.clearPin()
        presenter.view.hideLoading()
    }
}
