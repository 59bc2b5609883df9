/*
 * Rx Action that, when run, tells the dependent detail presenter's view to refresh.
 */
package unnamed

import com.jalmevex.mobile.ui.insurance.additionaldetails.life.dependentdetail.DependentDetailPresenter
import io.reactivex.functions.Action

class DependentDetailAction(private val presenter: DependentDetailPresenter) : Action {
    override fun run() {
        presenter.view.refresh()
    }
}
