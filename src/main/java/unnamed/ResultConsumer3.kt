package unnamed

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ResultConsumer3<T>(
    private val owner: UpgradeVerificationPresenter
) : Consumer<Disposable> {
    /**
     * Ignores the Disposable value; any accepted result shows success on the owner's view.
     */
    override fun accept(t: Disposable) {
        owner.view.showSuccess()
    }
}
