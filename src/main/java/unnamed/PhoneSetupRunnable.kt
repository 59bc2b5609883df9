package unnamed

import com.jalmevex.mobile.ui.createaccount.phonesetup.PhoneSetupPresenter
import io.reactivex.functions.Action

class PhoneSetupRunnable(private val presenter: PhoneSetupPresenter) : Action {
    /**
     * Only hides progress, so the presenter's view5 must be set when this runs.
     */
    override fun run() {
        presenter.view5.hideProgress()
    }
}

/** The owner's view under the accessor name this callback reads. */
val PhoneSetupPresenter.view5 get() = view
