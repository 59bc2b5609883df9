package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import unnamed.SecretEntryView
import unnamed.lx8
import unnamed.showGenericResetSecretError

class ShowLoginErrorHandler(
    private val view: SecretEntryView
) : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        // The failure goes to lx8 first; the view then shows one generic error for any failure.
        lx8.b(data)
        view.showGenericResetSecretError()
    }
}
