/*
 * An RxJava Action that, when run, shows the progress indicator on the given
 * InstitutionPresenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionPresenter
import io.reactivex.functions.Action

class InstitutionRunnable(private val presenter: InstitutionPresenter) : Action {
    override fun run() {
        presenter.view.showProgress()
    }
}
