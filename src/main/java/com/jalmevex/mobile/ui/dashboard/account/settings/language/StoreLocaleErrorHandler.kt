/*
 * Handles a failed locale store by showing the view the current language again, then passing the
 * error to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.dashboard.account.settings.language

import unnamed.ChangeLanguagePresenter

class StoreLocaleErrorHandler(
    private val presenter: ChangeLanguagePresenter,
) : Function1<Throwable, Unit> {

    override fun invoke(error: Throwable) {
        presenter.view.showPending(
            presenter.languageManager.getCurrentLanguage()
        )
        presenter.errorDispatcher.handleError(error)
    }
}
