package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import unnamed.DebugLog
import unnamed.SecretEntryView
import unnamed.showGenericResetSecretError

class ShowLoginErrorHandler(
    private val view: SecretEntryView
) : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        // The failure is logged first; the view then shows one generic error for any failure.
        DebugLog.error(data)
        view.showGenericResetSecretError()
    }
}
