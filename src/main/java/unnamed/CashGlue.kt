package unnamed

import com.jalmevex.uicomponents.topbar.TopBarView
import io.reactivex.Single

// Shared spellings that the cash screens call, each over the fullest existing member.

fun TopBarView.setTitle(title: String) { this.title = title }
fun <T> Single<T>.applyDefaultSchedulers(rxSchedulers: RxSchedulers) = applySchedulers(rxSchedulers)
val IndicatorPresenter.indicator get() = indicatorContainer
fun SettingsView.showIndicatorText(text: String?) { if (text != null) showTitle(text) }
val androidx.lifecycle.SavedStateHandle.values: Map<String, Any?> get() = keys().associateWith { get<Any?>(it) }

