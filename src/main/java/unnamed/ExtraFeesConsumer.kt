/*
 * Casts each emitted item to a list and stores it under EXTRA_FEES in the view's navigation
 * results.
 */
package unnamed

import io.reactivex.functions.Consumer
class ExtraFeesConsumer<T>(val owner: OperationFeeRequestMapper) : Consumer<Any> {
    override fun accept(t: Any) {
        val fees = t as List<*>
        owner.presenter.view.navigationState().results.set("EXTRA_FEES", fees)
    }
}
