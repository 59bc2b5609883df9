/*
 * RxJava Action showing progress on the presenter's view.
 */
package unnamed

import io.reactivex.functions.Action

class ShutdownRunnable(private val handler: AccountInfoReviewPresenter) : Action {
    override fun run() {
        handler.view.showProgress()
    }
}
