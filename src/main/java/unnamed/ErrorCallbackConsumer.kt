/*
 * Ignores the received value and hides progress on the confirmation presenter's view.
 */
package unnamed

import io.reactivex.functions.Consumer


class ErrorCallbackConsumer<T>(private val host: ConfirmationTypePresenter) : Consumer<T> {
    override fun accept(t: T) = host.view.hideProgress()
}
