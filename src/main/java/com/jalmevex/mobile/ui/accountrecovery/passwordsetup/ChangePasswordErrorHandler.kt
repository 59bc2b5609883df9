package com.jalmevex.mobile.ui.accountrecovery.passwordsetup

import unnamed.PasswordSetupPresenter

class ChangePasswordErrorHandler(
    private val presenter: PasswordSetupPresenter
) : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        // Every failure is forwarded to the presenter's error dispatcher; nothing is handled here.
        presenter.errorDispatcher.show(data, false)
    }
}
