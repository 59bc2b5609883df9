/*
 * Sends any password-change failure to the presenter's error dispatcher, always passing false as
 * the second argument.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import unnamed.PasswordChangePresenter

internal class ChangePasswordErrorHandler(
    private val presenter: PasswordChangePresenter
) : (Throwable) -> Unit {
    override fun invoke(data: Throwable) {
        presenter.errorDispatcher.dispatchError(data, false)
    }
}
