/*
 * When a subscription starts, hides the transfer overview view's loading indicator and ignores the
 * Disposable it receives.
 */
package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class BiometricFlowConsumer<T> (
        val flow: TransferOverviewPresenter
) : Consumer<Disposable> {
    override fun accept(t: Disposable) {
        flow.view.hideLoading()
    }
}
