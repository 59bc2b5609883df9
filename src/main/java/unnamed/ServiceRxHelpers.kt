package unnamed

import io.reactivex.Observable

/** Writes an error that ends a background stream to the log. */
fun Throwable.logThrowable() = ErrorLogger.logThrowable(this)

/** Delivers a background stream's items on the main thread. */
fun <T> Observable<T>.serveOnMain(schedulers: RxSchedulers): Observable<T> = observeOnMain(schedulers)
