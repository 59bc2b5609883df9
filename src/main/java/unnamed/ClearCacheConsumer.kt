/*
 * Consumer that shows the language presenter's loading view for every emitted value.
 */
package unnamed

import io.reactivex.functions.Consumer

class ClearCacheConsumer<T>(
        private val owner: ChangeLanguagePresenter
) : Consumer<T> {

    override fun accept(t: T) {
        owner.view.showLoading()
    }

}
