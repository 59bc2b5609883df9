/*
 * An RxJava Action that, when run, calls onComplete on the given presenter's view.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.accountinfo.additional.AdditionalDetailsPresenter
import io.reactivex.functions.Action

internal class AdditionalDetailsTask(
    private val presenter: AdditionalDetailsPresenter
) : Action {
    override fun run() {
        presenter.view.onComplete()
    }
}
