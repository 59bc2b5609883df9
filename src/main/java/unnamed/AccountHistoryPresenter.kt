/*
 * For customers, showProgress subscribes to a fetch-state subject and loads the default account
 * followed by its history, keeping both Rx subscriptions in one CompositeDisposable; prospects get
 * the empty view and no request is made. hideProgress cancels that work. defaultAccountId starts
 * at -1, and both showContent for customers and showError require it to hold another value, so
 * those calls must come after it has been set.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.dashboard.history.FirstAccountHistoryPageMapper
import com.jalmevex.mobile.usecase.customerauth.ProspectApplicationState
import com.jalmevex.mobile.usecase.customerauth.UserType

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent

class AccountHistoryPresenter(
    val view: ApplicationsListView,
    private val accountRepository: AccountRepository,
    private val rxSchedulers: RxSchedulers,
    private val userTypeProvider: UserTypeProvider)
    : HistoryPresenterContract, KoinComponent {

    /**
     * A PublishSubject delivers only what is emitted after subscription, so anything emitted
     * before showProgress subscribes ErrorResultConsumer is never seen.
     */
    val historyFetchStatePublisher = PublishSubject.create<FetchState>()

    val disposables = CompositeDisposable()
    /**
     * -1 marks that no default account is known yet; the require checks below compare against it.
     */
    var defaultAccountId: Long = -1L
    val errorDispatcher = ErrorDispatcher(view)

    override fun showProgress() {
        view.onRefresh()

        val type = userTypeProvider.getUserType()

        // Only customers fetch history data
        if (type is UserType.CustomerUserType) {
            // Each showProgress call adds new subscriptions, so calling it twice without
            // hideProgress in between leaves two subscribers on the subject.
            disposables.add(
                historyFetchStatePublisher
                    .applySchedulers(rxSchedulers)
                    .subscribe(ErrorResultConsumer(this))
            )

            // The default account is loaded first, then its history. Errors reach ErrorConsumer
            // and then ErrorLogger.
            disposables.add(
                accountRepository.getDefaultAccount()
                    .doOnSuccess(FieldUpdateConsumer(this))
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(ErrorMessageSubscriber(this))
                    .doOnError(ErrorConsumer(this))
                    .flatMapObservable(FirstAccountHistoryMapper(this))
                    .subscribeBy(onError = ErrorLogger::log, onNext = FirstAccountHistoryPageMapper(this))
            )
        } else if (type is UserType.ProspectUserType) {
            view.showEmpty()
        }
    }

    override fun hideProgress() {
        // clear disposes the current subscriptions but keeps the container usable, so a later
        // showProgress can add new ones.
        disposables.clear()
    }

    override fun showContent() {
        val type = userTypeProvider.getUserType()

        if (type is UserType.ProspectUserType) {
            // Draft, Submitted and Approved each drive one view call; Reviewing acts only when no
            // review is required, and any other state does nothing.
            when (val prospectApplicationState = type.prospectApplicationState) {
                is ProspectApplicationState.Draft -> {
                    view.showError()
                }
                is ProspectApplicationState.Reviewing -> {
                    if (!prospectApplicationState.requiresReview) {
                        throw UnsupportedOperationException("Verification complete - token should be upgraded before allowing further UI interaction")
                    }
                }
                is ProspectApplicationState.Submitted -> {
                    view.showContent()
                }
                is ProspectApplicationState.Approved -> {
                    view.showLoading()
                }
                else -> Unit
            }
        } else {
            // require throws IllegalArgumentException while defaultAccountId is still -1.
            require(defaultAccountId != -1L)
            view.hideProgress()
        }
    }

    override fun showError(model: ProspectApplicationItem) {
        require(defaultAccountId != -1L)
        view.showDateRange(defaultAccountId, model.id)
    }

    override fun getKoin(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()
}
