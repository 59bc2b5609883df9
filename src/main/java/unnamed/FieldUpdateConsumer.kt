/*
 * Stores the received AccountModel's id as the presenter's default account id.
 */
package unnamed

import io.reactivex.functions.Consumer

class FieldUpdateConsumer(private val target: AccountHistoryPresenter) : Consumer<Any?> {
    override fun accept(it: Any?) {
        target.defaultAccountId = (it as AccountModel).id
    }
}
