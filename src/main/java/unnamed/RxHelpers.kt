package unnamed

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Runs the work on the io scheduler and delivers the result on the main thread.
 */
fun <T> io.reactivex.Single<T>.applySchedulers(schedulers: RxSchedulers): io.reactivex.Single<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
fun <T> Observable<T>.applySchedulers(schedulers: RxSchedulers): Observable<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
fun <T> Maybe<T>.applySchedulers(schedulers: RxSchedulers): Maybe<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
fun <T> Flowable<T>.applySchedulers(schedulers: RxSchedulers): Flowable<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
fun Completable.applySchedulers(schedulers: RxSchedulers): Completable =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())

@JvmName("applySchedulersTo") fun <T> applySchedulers(single: io.reactivex.Single<T>, schedulers: RxSchedulers) = single.applySchedulers(schedulers)
fun <T> io.reactivex.Single<T>.applySingleSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun <T> io.reactivex.Single<T>.withSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun <T> Observable<T>.withSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun Completable.withSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun <T> Observable<T>.applyObservableSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun Completable.applyCompletableSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun Completable.applyIoSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun <T> io.reactivex.Single<T>.applyIoSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)

fun <T> io.reactivex.Single<T>.observeOnMain(schedulers: RxSchedulers): io.reactivex.Single<T> = observeOn(schedulers.mainThread())
fun <T> Observable<T>.observeOnMain(schedulers: RxSchedulers): Observable<T> = observeOn(schedulers.mainThread())
fun Completable.observeOnMain(schedulers: RxSchedulers): Completable = observeOn(schedulers.mainThread())

operator fun CompositeDisposable.plusAssign(disposable: Disposable) { add(disposable) }
fun Disposable.addTo(disposables: CompositeDisposable): Disposable = apply { disposables.add(this) }
fun <T> io.reactivex.Single<T>.observeOnMainSingle(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun <T> io.reactivex.Single<T>.subscribeOnIO(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun Completable.subscribeOnIO(schedulers: RxSchedulers) = applySchedulers(schedulers)
fun CompositeDisposable.addDisposable(disposable: Disposable): Boolean = add(disposable)
@JvmName("addDisposableTo") fun addDisposable(disposables: CompositeDisposable, disposable: Disposable) = disposables.addDisposable(disposable)
