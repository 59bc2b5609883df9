package unnamed

// Shared names that the start uses and that branch `base` does not define (yet).
typealias ma8<T> = io.reactivex.Single<T>
fun <T> lifecycleLazy(owner: androidx.lifecycle.LifecycleOwner, initializer: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE, initializer)
fun io.reactivex.disposables.CompositeDisposable.d() = dispose()
object Timber {
    fun b(throwable: Throwable) { android.util.Log.e("Timber", throwable.message, throwable) }
}
