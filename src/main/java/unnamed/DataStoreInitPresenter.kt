/*
 * Fills the document form's data store when the screen starts, and drops that work when it stops.
 * Customer users get their profile fetched and loaded into the form state; other users have the
 * application synced into it. The chosen Completable runs on the shared schedulers, shows progress
 * on subscribe through CustomerRefreshConsumer, hides it once the work ends, and sends errors to
 * InitDataStoreErrorHandler.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.upgradeaccount.InitDataStoreErrorHandler
import com.jalmevex.mobile.usecase.customerauth.UserType

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class DataStoreInitPresenter(
    val view: DocumentFormView,
    private val dataStoreInitializer: ApplicationLoader,
    private val customerDataStoreInitializer: CustomerDataStoreInitializer,
    private val userTypeProvider: UserTypeProvider,
    private val rxSchedulers: RxSchedulers
) : LifecycleCallbacks {

    private val disposables = CompositeDisposable()

    val errorDispatcher = ErrorDispatcher(view)

    override fun onStart() {
        // The branch is picked anew on each onStart, from the user type at that moment.
        val dataInitializer = if (userTypeProvider.getUserType() is UserType.CustomerUserType) {
            val dataStore = view.getFormState()
            customerDataStoreInitializer.getCustomerProfileUseCase.customerService.getProfileDetails()
                .flatMapCompletable(CustomerDetailsLoader<Any, Any>(customerDataStoreInitializer, dataStore))
        } else {
            dataStoreInitializer.syncApplication(view.getFormState())
        }

        disposables.add(dataInitializer
            .applySchedulers(rxSchedulers)
            .doOnSubscribe(CustomerRefreshConsumer(this))
            .doAfterTerminate {
                // Runs after both success and error, so progress is hidden either way.
                view.hideProgress()
            }
            .subscribeBy(onError = InitDataStoreErrorHandler(this)))
    }

    override fun onStop() {
        // clear disposes the running load but leaves the container usable, so a later onStart can
        // add a new one.
        disposables.clear()
    }
}

/** The name that AccountInfoActivity's module and error handler give this presenter. */
typealias AccountInfoPresenter = DataStoreInitPresenter

/**
 * Lets callers use loading names that map onto the view's progress members.
 */
fun DocumentFormView.showLoading() = showProgress()
fun DocumentFormView.hideLoading() = hideProgress()
