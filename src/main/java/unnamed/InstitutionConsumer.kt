/*
 * Shows the institution view's progress for every value it accepts and ignores the value.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.institution.InstitutionPresenter
import io.reactivex.functions.Consumer

class InstitutionConsumer<T>(private val presenter: InstitutionPresenter) : Consumer<T> {

    override fun accept(disposable: T) {
        presenter.view.showProgress()
    }
}
