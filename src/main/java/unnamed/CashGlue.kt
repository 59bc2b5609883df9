package unnamed

import com.jalmevex.uicomponents.topbar.TopBarView

// Shared spellings that the cash screens call, each over the fullest existing member.

fun TopBarView.setTitle(title: String) { this.title = title }
fun CurrencyFormatter.decimalSeparator(): Char = getDecimalSeparator()
fun <T> Single<T>.applyDefaultSchedulers(rxSchedulers: RxSchedulers) = applySchedulers(rxSchedulers)
val IndicatorPresenter.indicator get() = indicatorContainer
fun SettingsView.showIndicatorText(text: String?) { if (text != null) showTitle(text) }

// RxJava's Single operators under the short names that the recipient overview calls.
fun <T> Single<T>.g(onSubscribe: (io.reactivex.disposables.Disposable) -> Unit): Single<T> = doOnSubscribe(onSubscribe)
fun <T> Single<T>.e(onFinally: () -> Unit): Single<T> = doFinally(onFinally)
fun <T, R> Single<T>.i(mapper: io.reactivex.functions.Function<in T, out io.reactivex.SingleSource<out R>>): Single<R> = flatMap(mapper)
