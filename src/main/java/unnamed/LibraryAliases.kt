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

typealias TopBarActivity = LoginView2

/** RxJava's Action and Consumer under the names that presenters' callbacks implement. */
typealias ta8 = io.reactivex.functions.Action
typealias xa8<T> = io.reactivex.functions.Consumer<T>
typealias StInternalTaskRunnable = io.reactivex.functions.Action
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
