package unnamed

import com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload.SelfieUploadPresenter

/**
 * Its only effect is showing progress on the presenter's view.
 */
class SelfieUploadRunnable(val presenter: SelfieUploadPresenter) :
    Action2 {
    override fun run() {
        presenter.view.showProgress()
    }
}
