/*
 * Hands a resolved secret type to the entry view to display; ShowLoginErrorHandler covers the
 * failure path.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.newsecret

import com.jalmevex.mobile.domain.common.auth.SecretType
import unnamed.SecretEntryView

class ShowLoginHandler(
    private val view: SecretEntryView
) : (SecretType) -> Unit {

    override fun invoke(secretType: SecretType) {
        view.showSecretType(secretType)
    }
}
