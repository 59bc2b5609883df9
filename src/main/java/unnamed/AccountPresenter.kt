/*
 * Presenter for the account header: fetchHeader resets the view, applies a customer-type check,
 * then loads account details asynchronously. It routes the result to HeaderModelUpdateHandler or
 * HeaderModelErrorHandler, and each handler is given this presenter. The other callbacks pass user
 * actions straight to the view, some through the providers. All subscriptions live in one
 * CompositeDisposable, so dispose() must be called when the screen goes away, and after that any
 * new fetch is disposed as soon as it is added.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.dashboard.account.HeaderModelErrorHandler
import com.jalmevex.mobile.ui.dashboard.account.HeaderModelUpdateHandler
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

class AccountPresenter(
    val view: CreditScoreView,
    private val logOutUseCase: LogOutUseCase,
    private val rxSchedulers: RxSchedulers,
    private val userTypeProvider: UserTypeProvider,
    private val userAliasProvider: UserAliasProvider,
    private val accountHeaderInteractor: AccountDetailsProvider,
    private val creditScoreProvider: CreditScoreStorage
) : AccountHeaderContract {
    private val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)
    var hotlineNumber = ""

    override fun fetchHeader() {
        view.showEmpty()

        // Only customer users hide the loading indicator here, and the BDA subgroup also shows the
        // error state before the fetch starts.
        if (userTypeProvider.getUserType() is UserType.CustomerUserType) {
            val userType = userTypeProvider.getUserType() as UserType.CustomerUserType
            view.hideLoading()
            if (userType.subGroup == CustomerSubGroupLocal.BDA) {
                view.showError()
            }
        }

        // Added to disposables so that dispose() cancels a fetch that is still in flight.
        disposables += accountHeaderInteractor.getAccountDetails().applySchedulers(rxSchedulers)
            .subscribeBy(
                onSuccess = HeaderModelUpdateHandler(this),
                onError = HeaderModelErrorHandler(this)
            )
    }

    override fun dispose() {
        disposables.dispose()
    }

    override fun onDialogDismissed() = view.dismissDialog()

    override fun onCreditScoreClicked() = view.showCreditScore(creditScoreProvider.getState())

    override fun onLoading() = view.showLoading()
    override fun onRetry() = view.showRetry()

    override fun onLogOut() {
        logOutUseCase.logOut()
        view.showBirthDate(userAliasProvider.getAlias())
    }

    override fun onNameClicked() {
        // hotlineNumber starts empty and is only set from outside, so this click does nothing
        // until a non-blank number is assigned.
        if (hotlineNumber.isNotBlank()) {
            view.showName(hotlineNumber)
        }
    }

    override fun onFaqClicked() {
        view.showEmailError("https://bankapp.example/faqs/")
    }
}
