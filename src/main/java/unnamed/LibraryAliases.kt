package unnamed

/**
 * Library types that the code imports from this package, under the names it uses for them.
 */
typealias Single<T> = io.reactivex.Single<T>
typealias Consumer<T> = io.reactivex.functions.Consumer<T>
typealias Disposable = io.reactivex.disposables.Disposable
typealias CompositeDisposable = io.reactivex.disposables.CompositeDisposable
typealias BiFunction<T1, T2, R> = io.reactivex.functions.BiFunction<T1, T2, R>
typealias TabLayoutMediator = com.google.android.material.tabs.TabLayoutMediator
typealias DrawableRes = androidx.annotation.DrawableRes
typealias NavGraph = androidx.navigation.NavGraph
typealias NavArgs = androidx.navigation.NavArgs

typealias TopBarActivity = LoginView2

typealias Action = io.reactivex.functions.Action

/** What receives the OTP screen's outcome. */
typealias OtpCallback = BaseListener

/** The bottom sheets name their base under this name too. */
typealias BottomSheetDialogFragmentBase = BaseBottomSheetFragment

/** The JSON parser under the short name some presenters use. */
class i77 {
    /** Reads [json] as [type]. */
    fun <T> b(json: String?, type: Class<T>): T = com.google.gson.Gson().fromJson(json, type)
}
/** The presenter side of a confirmation screen, under the name its contracts extend. */
typealias BaseScreenView = BaseListener
