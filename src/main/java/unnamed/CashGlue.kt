package unnamed

import com.jalmevex.uicomponents.topbar.TopBarView

// Shared spellings that the cash screens call, each over the fullest existing member.

fun TopBarView.setTitle(title: String) { this.title = title }
fun <T> Single<T>.applyDefaultSchedulers(rxSchedulers: RxSchedulers) = applySchedulers(rxSchedulers)
val IndicatorPresenter.indicator get() = indicatorContainer
fun SettingsView.showIndicatorText(text: String?) { if (text != null) showTitle(text) }
val androidx.lifecycle.SavedStateHandle.values: Map<String, Any?> get() = keys().associateWith { get<Any?>(it) }

// RxJava's Single operators under the short names that the recipient overview calls (its .i is
// flatMap in BaseHelpers).
fun <T> Single<T>.g(onSubscribe: (io.reactivex.disposables.Disposable) -> Unit): Single<T> = doOnSubscribe(onSubscribe)
fun <T> Single<T>.e(onFinally: () -> Unit): Single<T> = doFinally(onFinally)
