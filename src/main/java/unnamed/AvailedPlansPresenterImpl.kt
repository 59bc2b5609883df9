/*
 * Presenter for availed telemedicine plans. onStart loads the plans for the default account and
 * passes results to success and error handlers on the main thread. onResult sends a tapped history
 * item to the matching detail screen. All subscriptions go into one CompositeDisposable that
 * onStop clears, so each onStart should be followed by an onStop or subscriptions pile up.
 */
package unnamed

import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.telemedicine.plans.availed.FetchPlansErrorHandler
import com.jalmevex.mobile.ui.telemedicine.plans.availed.FetchPlansSuccessHandler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent

class AvailedPlansPresenterImpl(
    val view: AvailedPlansView,
    val rxSchedulers: RxSchedulers,
    val accountRepository: AccountRepository
) :
    ControllerCallbacks,
    KoinComponent {

    val disposables = CompositeDisposable()
    val fetchStateSubject: PublishSubject<AvailedInsuranceState> = PublishSubject.create()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onStart() {
        // The account Single is turned into an Observable of plan results, and results move to the
        // main thread before either handler touches the view.
        disposables.add(
            accountRepository.getDefaultAccount()
                .flatMapObservable(FetchPlansFunction(this))
                .observeOnMain(rxSchedulers)
                .subscribeBy(
                    onNext = FetchPlansSuccessHandler(this),
                    onError = FetchPlansErrorHandler(this)
                )
        )
    }

    override fun onStop() {
        // clear() disposes the current subscriptions but leaves the container usable, so a later
        // onStart can add to it again.
        disposables.clear()
    }

    override fun onResult(item: TelemedicineHistoryItemModel) {
        //To open Telemedicine Details
        view.sharedViewModel.telemedicineHistoryItemModel = item
        // The item is stored on the shared view model before navigating. RURALNET items open rural
        // plan details, and every other type opens the iDoc plans screen.
        if (item.detailType == TelemedicineDetailType.RURALNET) {
            view.navigateToRuralPlanDetails(item)
        } else {
            view.navigateToIDocPlans(item)
        }
    }

    /**
     * Resolved through injector() on each access and not cached.
     */}
