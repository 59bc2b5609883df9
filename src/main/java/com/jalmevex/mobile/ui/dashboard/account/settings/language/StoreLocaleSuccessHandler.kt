/*
 * Runs after a successful locale-store command and saves the chosen language locally through the
 * presenter, so nothing is stored locally when the command fails.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import com.jalmevex.mobile.domain.language.LanguageModel
import com.jalmevex.networkingmodel.command.BaseCommandResponse
import unnamed.ChangeLanguagePresenter

class StoreLocaleSuccessHandler(
    private val presenter: ChangeLanguagePresenter,
    private val language: LanguageModel
) : Function1<BaseCommandResponse, Unit> {

    override fun invoke(response: BaseCommandResponse) {
        // The response is ignored; only the language captured at construction is used.
        presenter.storeLocaleLocally(language)
    }
}
