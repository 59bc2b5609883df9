/*
 * Loads past missions for the customer's first account. It passes the stream to mapper and handler
 * objects built with this presenter, so they can reach its view and fetchStateSubject. show starts
 * the load, hide clears it, and the other view events pass straight through.
 */
package com.jalmevex.mobile.ui.dashboard.missions.past

import com.jalmevex.mobile.errors.ErrorDispatcher
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.koin.core.KoinComponent
import unnamed.AccountsRepository
import unnamed.AvailedInsuranceState
import unnamed.MissionModel
import unnamed.PastMissionsFetchMapper
import unnamed.PastMissionsPresenterContract
import unnamed.PastMissionsView
import unnamed.RxSchedulers
import unnamed.observeOnMain

/**
 * Pages through the customer's past missions.
 */
class PastMissionsPresenter(
    val view: PastMissionsView,
    private val rxSchedulers: RxSchedulers,
    private val accountRepository: AccountsRepository
) : PastMissionsPresenterContract, KoinComponent {

    val disposables = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)
    /**
     * A PublishSubject replays nothing, so a subscriber sees only the states emitted after it
     * subscribes.
     */
    val fetchStateSubject: PublishSubject<AvailedInsuranceState> = PublishSubject.create()

    override fun show() {
        // Each call adds one more subscription; hide clears all of them.
        disposables.add(
            accountRepository.getFirstAccount()
                .flatMapObservable(PastMissionsFetchMapper(this))
                .observeOnMain(rxSchedulers)
                .subscribeBy(onError = FetchProgramErrorHandler(this), onNext = FetchProgramSuccessHandler(this))
        )
    }

    /**
     * clear keeps the container reusable, so show can run again.
     */
    override fun hide() = disposables.clear()

    override fun refresh() = view.goBack()

    override fun missionClicked(item: MissionModel) = view.openMissionGoals(item)
}
