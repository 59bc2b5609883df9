/*
 * Runs a timed page sequence. Every 50 ms the timer adds to elapsedMs and sends the percentage for
 * the current position to the view; at 4000 ms it calls clearItems, or showProgress on the last
 * position. A press (onNextPage or onError) records its time and stops the timer. The matching
 * release (onLoadFinished or onEmpty) treats a release under 100 ms as a tap that acts at once,
 * and restarts the timer otherwise. onItemsLoaded must set itemCount first, because the
 * last-position checks depend on it. Timers share one CompositeDisposable that is cleared before
 * each start, so at most one runs.
 */
package com.jalmevex.mobile.ui.dashboard.home.showcase

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import unnamed.ConnectorListView
import unnamed.PickerListener
import unnamed.RxSchedulers
import unnamed.ShowcaseItem
import unnamed.observeOnMain

class FeatureShowcasePresenter(
    private val view: ConnectorListView,
    private val rxSchedulers: RxSchedulers
) : PickerListener {


    private var position = 0
    private var itemCount = 0
    private var lastTouchTime = 0L
    /**
     * onLoadStarted does not reset this value, so a page that was held and then released resumes
     * from where it stopped.
     */
    private var elapsedMs = 0L
    private val disposables = CompositeDisposable()

    override fun onLoadStarted() {
        disposables.clear()
        // ticks every 50 ms; each page runs for 4000 ms
        Observable.interval(50, TimeUnit.MILLISECONDS)
            .observeOnMain(rxSchedulers)
            .subscribeBy(
                onNext = {
                    elapsedMs += 50L
                    val percentage = (elapsedMs * 100 / 4000L).toInt()
                    view.showRange(position, percentage)
                    if (elapsedMs == 4000L) {
                        // 80 ticks of 50 ms reach exactly 4000, which is 100 percent. With 5
                        // items, positions 0 to 3 call clearItems and position 4 calls
                        // showProgress.
                        if (position < itemCount - 1) {
                            view.clearItems()
                        } else {
                            view.showProgress()
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    override fun onLoadFinished() {
        val currentTime = System.currentTimeMillis()
        // A release within 100 ms of onNextPage (the press) counts as a tap and skips ahead; a longer press
        // was a hold, so the timer resumes.
        if (currentTime - lastTouchTime < 100) {
            // A tap does not restart the timer here; only onPageChanged or a later release starts
            // it again.
            elapsedMs = 0L
            if (position == itemCount - 1) {
                view.showProgress()
            } else {
                view.clearItems()
            }
        } else {
            onLoadStarted()
        }
    }

    /**
     * Passes the item's deep link to the view.
     */
    override fun onItemAdded(item: ShowcaseItem) {
        view.showMessage(item.deepLink)
    }

    override fun onItemsLoaded(items: List<ShowcaseItem>) {
        itemCount = items.size
        view.showItems(items)
        view.hideList()
    }

    override fun onPageChanged(position: Int) {
        this.position = position
        elapsedMs = 0L
        onLoadStarted()
    }

    override fun onNextPage() {
        lastTouchTime = System.currentTimeMillis()
        disposables.clear()
    }

    override fun onEmpty() {
        val currentTime = System.currentTimeMillis()
        // A tap at position 0 restarts the timer from zero instead of calling showEmptyState.
        if (currentTime - lastTouchTime < 100) {
            elapsedMs = 0L
            if (position == 0) {
                onLoadStarted()
            } else {
                view.showEmptyState()
            }
        } else {
            onLoadStarted()
        }
    }

    override fun onError() {
        lastTouchTime = System.currentTimeMillis()
        disposables.clear()
    }

    override fun onAttach() {
        disposables.clear()
    }

    override fun onDetach() {
        view.showProgress()
    }

    override fun onRefresh() {
        disposables.clear()
    }
}
