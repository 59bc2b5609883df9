/*
 * RxJava Action that, when run, calls onOnDelegateActionRun on the presenter's addOnErrorListener.
 */
package unnamed

import io.reactivex.functions.Action

class ActionDelegateRunnable(private val presenter: ProductCategoriesPresenter) : Action {

    override fun run() {
        presenter.addOnErrorListener.onOnDelegateActionRun()
    }

}
