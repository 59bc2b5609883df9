/*
 * Presenter for past missions: fetchProgram loads the default account, flat-maps it through
 * PastMissionsFetchMapper, moves to the main thread and hands each result or error to its own
 * callback. Clicks go straight to the view, and onDestroy disposes every subscription started
 * here.
 */
package unnamed

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.ui.dashboard.missions.past.`PastMissionsPresenter$fetchProgram$2`
import com.jalmevex.mobile.ui.dashboard.missions.past.`PastMissionsPresenter$fetchProgram$3`
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent

class MissionsPresenter2(
    private val view: BaseView,
    private val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountsRepository,
) : PastMissionsView, KoinComponent {

    private val disposables = CompositeDisposable()

    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * A PublishSubject keeps no history, so subscribers only see FetchState values emitted after
     * they subscribe.
     */
    val fetchStateSubject: PublishSubject<FetchState> = PublishSubject.create()

    override fun fetchProgram() {
        disposables.add(
            accountRepository
                .getDefaultAccount()
                .flatMap(PastMissionsFetchMapper(this))
                .observeOnMain(rxSchedulers)
                .subscribeBy(
                    onError = `PastMissionsPresenter$fetchProgram$3`(this),
                    onNext = `PastMissionsPresenter$fetchProgram$2`(this)
                )
        )
    }

    override fun onMissionClicked(item: MissionModel) {
        view.openMission(item)
    }

    override fun onCloseClicked() {
        view.close()
    }

    /**
     * A disposed CompositeDisposable disposes anything added later at once, so a fetchProgram call
     * after onDestroy has its subscription cancelled immediately.
     */
    override fun onDestroy() {
        disposables.dispose()
    }

}
