/*
 * Runs a background service that, from creation until destruction, polls for pending direct debits
 * and opens SwiftPayActivity with the first one. Each fetched list is flattened, filtered to
 * entries that are not expired and still pending, mapped with PendingDirectDebitMapper and
 * collected back into a list. That list is then delivered on the main thread. The single
 * subscription is held in disposables, which onDestroy releases.
 */
package com.jalmevex.mobile.ui.swiftpay

import android.app.Service
import android.content.Intent
import android.os.IBinder
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.toObservable
import org.koin.core.KoinComponent
import org.koin.core.inject
import java.util.concurrent.TimeUnit
import unnamed.PendingDebitFilter
import unnamed.PendingDirectDebitMapper
import unnamed.RxSchedulers
import unnamed.SwiftPayDependencies
import unnamed.logThrowable
import unnamed.serveOnMain

class SwiftPayService : Service(), KoinComponent {

    companion object {

        /**
         * Only the head of the mapped list is shown on a tick; any other entries are not opened by
         * that tick.
         */
        private const val FIRST_INDEX = 0
    }

    private val rxSchedulers by inject<RxSchedulers>()

    private val useCase by inject<SwiftPayDependencies>()

    /**
     * Holds the polling subscription so onDestroy can stop it; without disposal the interval would
     * keep firing after the service is gone.
     */
    private val disposables = CompositeDisposable()

    override fun onCreate() {
        super.onCreate()

        // Polls every 30 seconds for pending direct debits and opens the first one
        Observable.interval(0, 30, TimeUnit.SECONDS, rxSchedulers.io())
            .flatMapSingle {
                // A failed fetch is logged and counts as no pending debit, so the interval goes on
                // and the next tick polls again.
                useCase.swiftPayService.getPendingDirectDebits()
                    .flatMapObservable { it.toObservable() }
                    .filter(PendingDebitFilter.NOT_EXPIRED)
                    .filter(PendingDebitFilter.PENDING)
                    .map(PendingDirectDebitMapper(useCase))
                    .toList()
                    .doOnError { it.logThrowable() }
                    .onErrorReturnItem(mutableListOf())
            }
            .serveOnMain(rxSchedulers)
            .subscribeBy(
                onError = { it.logThrowable() },
                onNext = {
                    if (it.isEmpty().not()) {
                        // The non-empty check above guarantees index 0 exists; with two pending
                        // debits, only the first is sent as EXTRA_DEBIT_MODEL.
                        val model = it[FIRST_INDEX]
                        Intent(this, SwiftPayActivity::class.java).apply {
                            putExtra("EXTRA_DEBIT_MODEL", model)
                            // Needed because the activity is started from a Service context, which
                            // has no task of its own to join.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            startActivity(this)
                        }
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Returning null means clients cannot bind, so the service runs only when started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    override fun onDestroy() {
        disposables.dispose()
        super.onDestroy()
    }
}
