package unnamed

// Shared helpers that the start needs before branch `base` lands them; the same definitions as
// base's, to be dropped in favour of base's at the merge.
typealias Single<T> = io.reactivex.Single<T>
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
operator fun CompositeDisposable.plusAssign(disposable: io.reactivex.disposables.Disposable) { add(disposable) }
fun <T> io.reactivex.Single<T>.withSchedulers(schedulers: RxSchedulers): io.reactivex.Single<T> =
    subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
fun android.view.View.show() { visibility = android.view.View.VISIBLE }
fun android.view.View.onDebouncedClick(listener: () -> Unit) = setOnClickListener { listener() }
