/*
 * On subscription, follows two outer references from the submit callback to the new-username
 * presenter and shows its view's progress indicator.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.account.settings.passwordchange.usernamechange.`EnterNewUsernamePresenter$submitButtonClicked$1$3`
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class UsernameChangeConsumer<T>(private val outerCallback: `EnterNewUsernamePresenter$submitButtonClicked$1$3`) :
    Consumer<Disposable> {
    override fun accept(it: Disposable) {
        outerCallback.`this$0`.`this$0`.view.showProgress()
    }
}
