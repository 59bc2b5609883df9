/*
 * Shows the life-insurance personal details presenter's progress indicator when handed a
 * Disposable, such as at subscription; any other value fails the cast.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.life.personalinfo.InsuranceLifePersonalDetailsPresenter
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class InsuranceLifePersonalDetailsCallback<T>(val presenter: InsuranceLifePersonalDetailsPresenter) :
    Consumer<T> {
    override fun accept(t: T) {
        t as Disposable
        presenter.view.showProgress()
    }
}
