/*
 * An Rx Action that, when run, asks the language presenter's view to show the languages.
 */
package unnamed

import io.reactivex.functions.Action

internal class PresenterRunnable2(val presenter: ChangeLanguagePresenter) : Action {

    override fun run() {
        presenter.view.showLanguages()
    }
}
