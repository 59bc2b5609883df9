/*
 * An RxJava Action whose run asks the presenter's view to show its progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload.SelfieUploadPresenter
import io.reactivex.functions.Action

class SelfieUploadRunnable(val presenter: SelfieUploadPresenter) :
    Action {
    override fun run() {
        presenter.view.showProgress()
    }
}
