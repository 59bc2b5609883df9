package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import android.util.Log
import unnamed.SecretEntryView
import unnamed.showGenericResetSecretError

class ShowLoginErrorHandler(
    private val view: SecretEntryView
) : (Throwable) -> Unit {

    override fun invoke(data: Throwable) {
        // The failure is logged first; the view then shows one generic error for any failure.
        Log.e("App", data.message, data)
        view.showGenericResetSecretError()
    }
}
