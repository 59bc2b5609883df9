package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionPresenter

class InstitutionRunnable(private val presenter: InstitutionPresenter) : RunnableAction {
    override fun run() {
        // Only shows the presenter's loading state and never hides it.
        presenter.view.showProgress()
    }
}
