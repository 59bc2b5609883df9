/*
 * Runs a five-minute inactivity countdown. Each startTimeout records the current time in encrypted
 * preferences, cancels any earlier countdown and starts a new one that calls the expiry callback
 * when it ends.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Cancellable
import java.util.concurrent.TimeUnit

class SessionTimeoutManager(val storage: SecurePrefsHolder2,
                            private val rxSchedulers: RxSchedulers) {
    private val disposables = CompositeDisposable()

    /** Cancelling it stops the running countdown until the next startTimeout. */
    val timer: Cancellable = Cancellable { disposables.clear() }

    fun startTimeout(onSessionExpired: ResultSupplier<Unit>) {
        // Clearing first restarts the countdown, so calls at 0 s and at 120 s lead to expiry at
        // 420 s, not at 300 s.
        disposables.clear()
        val currentTimestamp = System.currentTimeMillis()
        storage.secureSharedPrefs.putLong(LAST_INTERACTION_TIMESTAMP_KEY, currentTimestamp)
        Completable.complete().delay(ACTIVITY_TIMEOUT, TimeUnit.MILLISECONDS)
                .applyIoSchedulers(rxSchedulers)
                .doOnComplete {
                    // Drops the finished subscription before notifying, so a later cancel has
                    // nothing left to stop.
                    disposables.clear()
                    onSessionExpired.provide()
                }.subscribe().addTo(disposables)
    }

    companion object {
        private const val LAST_INTERACTION_TIMESTAMP_KEY = "jUQTLFAKws9ujkxK"
        private const val ACTIVITY_TIMEOUT = 300_000L
    }
}
