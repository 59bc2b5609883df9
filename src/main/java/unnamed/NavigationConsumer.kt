/*
 * An Rx Consumer that ignores its value and shows progress on the LoanSimulationPresenter's view.
 */
package unnamed

import io.reactivex.functions.Consumer


class NavigationConsumer<T>(
    private val controller: LoanSimulationPresenter
) : Consumer<T> {
    override fun accept(t: T) {
        controller.view.showProgress()
    }

}
