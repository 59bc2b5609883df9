/*
 * RxJava consumer that ignores its value and shows loading on the view of the presenter, which it
 * takes from the submit context at call time.
 */
package unnamed

import com.jalmevex.mobile.ui.createaccount.usernamesetup.UsernameSetupSubmitContext
import io.reactivex.functions.Consumer

class UsernameSubmitConsumer<T> (private val presenterHolder: UsernameSetupSubmitContext) : Consumer<T>{
    override fun accept(t: T) {
        presenterHolder.getPresenter().view.showLoading()
    }

}
