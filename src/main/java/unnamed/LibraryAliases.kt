package unnamed

/**
 * Library types that the code imports from this package, under the names it uses for them.
 */
typealias Single<T> = io.reactivex.Single<T>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias ra8 = io.reactivex.disposables.CompositeDisposable
typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
typealias DrawableRes = androidx.annotation.DrawableRes
typealias NavGraph = androidx.navigation.NavGraph
typealias ViewModelBase = androidx.lifecycle.ViewModel
typealias NavArgs = androidx.navigation.NavArgs

typealias TopBarActivity = LoginView2
