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

// RxJava 2 types under the short names the consumers and actions implement.
typealias sa8 = io.reactivex.disposables.Disposable
typealias xa8<T> = io.reactivex.functions.Consumer<T>
typealias ta8 = io.reactivex.functions.Action
typealias Action = io.reactivex.functions.Action
typealias Action2 = io.reactivex.functions.Action

// The saved-state view models: the handle, the view model and the property delegate.
typealias ey = androidx.lifecycle.SavedStateHandle
typealias gy = androidx.lifecycle.ViewModel
typealias rg8<T, V> = kotlin.properties.ReadWriteProperty<T, V>
/** What receives the OTP screen's outcome. */
typealias OtpCallback = BaseListener

/** The bottom sheets name their base under this name too. */
typealias BottomSheetDialogFragmentBase = BaseBottomSheetFragment

/** The JSON parser under the short name some presenters use. */
class i77 {
    /** Reads [json] as [type]. */
    fun <T> b(json: String?, type: Class<T>): T = com.google.gson.Gson().fromJson(json, type)
}
typealias StInternalTaskRunnable = io.reactivex.functions.Action
typealias ValueConsumer<T> = io.reactivex.functions.Consumer<T>
typealias RunnableAction = io.reactivex.functions.Action
/** The presenter side of a confirmation screen, under the name its contracts extend. */
typealias BaseScreenView = BaseListener
/** What an upload reports its progress to. */
typealias ValueEmitter = io.reactivex.FlowableEmitter<ImageUploadProgressModel>
