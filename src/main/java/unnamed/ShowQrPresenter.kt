/*
 * onStart starts three independent Rx chains on the same schedulers, all kept in one
 * CompositeDisposable. The customer details show the name only when the result is an
 * UpdateResult.Customer. The first account goes to the user-data handlers. A QR generation
 * request's response body is read as a string and goes to the QR handlers. Errors from the first
 * chain, and any passed to onError, go to the ErrorDispatcher; the other two chains report to
 * their own handler classes.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrPresenterFetchQrError
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrPresenterFetchQrSuccess
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrPresenterGetUserDataError
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrPresenterGetUserDataSuccess
import com.jalmevex.networkingmodel.qr.GenerateQrRequest
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy

/**
 * Loads the user's first account and its QR Ph payload from the server for the "show my QR"
 * screen.
 */
class ShowQrPresenter(
    val view: ShowQrView,
    private val schedulers: RxSchedulers,
    private val customerAccountHolder: AccountDetailsProvider,
    private val encryptedSettings: CustomerServiceHolder3,
    val accountRepository: AccountsRepository,
) : LoadCallback {

    val errorDispatcher = ErrorDispatcher(view)
    private val disposables = CompositeDisposable()

    override fun onStart() {
        disposables += customerAccountHolder.getAccountDetails()
            .applySchedulers(schedulers)
            .subscribeBy(onError = errorDispatcher::handleError, onSuccess = { result ->
                (result as? UpdateResult.Customer)?.let { view.showName(it.name) }
            })
        disposables += accountRepository.getFirstAccount()
            .applySchedulers(schedulers)
            .subscribeBy(onError = ShowQrPresenterGetUserDataError(this), onSuccess = ShowQrPresenterGetUserDataSuccess(this))
        // getFirstAccount is requested again rather than shared with the chain above, so the QR
        // request waits for its own account fetch and sends only that account's id.
        disposables += accountRepository.getFirstAccount()
            .flatMap { encryptedSettings.customerService.generateQr(GenerateQrRequest(it.id)) }
            .map { it.string() }
            .applySchedulers(schedulers)
            .subscribeBy(onError = ShowQrPresenterFetchQrError(this), onSuccess = ShowQrPresenterFetchQrSuccess(this))
    }

    override fun onError(throwable: Throwable) = errorDispatcher.handleError(throwable)

    /**
     * clear disposes the running chains but keeps the container usable, so a later onStart can add
     * new ones.
     */
    override fun onFinish() = disposables.clear()
}
