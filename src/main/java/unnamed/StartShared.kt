package unnamed

import com.jalmevex.mobile.extensions.launchWhenResumed
import org.koin.core.KoinComponent

// Shared names that the start uses.
object Timber {
    fun b(throwable: Throwable) = ErrorLogger.log(throwable)
}
fun getKoin(): org.koin.core.Koin = org.koin.core.context.KoinContextHandler.get()
inline fun <reified T : Any> KoinComponent.inject(noinline parameters: org.koin.core.parameter.ParametersDefinition? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { getKoin().get<T>(null, parameters) }
fun EncryptedPreferences.put(key: String, value: String) = putString(key, value)
@Suppress("UNCHECKED_CAST")
fun <T : Any> EncryptedPreferences.requireSync(key: String, default: T): T = when (default) {
    is Boolean -> getBoolean(key, default)
    is Long -> getLong(key, default)
    else -> getString(key, default.toString())
} as T
/** Fades the view in. */
fun android.view.View.showAnimated() {
    alpha = 0f
    show()
    animate().alpha(1f).start()
}
fun androidx.fragment.app.Fragment.runWhenResumed(block: () -> Unit) = launchWhenResumed(block)
fun com.jalmevex.uicomponents.otpfield.OtpFieldsView.clear() = reset()
fun String.toPattern(format: org.joda.time.format.DateTimeFormatter): String = formatIsoDate(format)
/** The translation of [code] among the translations of [type], or null. */
fun com.jalmevex.mobile.repository.translations.Translations.findTranslation(type: String, code: String): String? =
    get(type)?.firstOrNull { it.code == code }?.value
fun com.jalmevex.mobile.repository.translations.Translations.getTranslation(type: String, code: String) = findTranslation(type, code)
/** Opens the OTP screen for a command that needs confirming. */
fun BaseOtpView.showConfirmationDialog(commandId: Long, payload: String?, confirmationRecipient: String?) =
    showConfirmation(commandId, payload, confirmationRecipient)
fun <T : androidx.viewbinding.ViewBinding> com.jalmevex.mobile.ui.base.bindingfragment.BindingFragment<T>.requireBinding(): T = binding

fun android.content.res.Resources.formatTermsText(resId: Int, vararg urls: String) = getFormattedString(resId, *urls)
fun android.content.res.Resources.getFormattedStringFromResources(resId: Int, vararg args: Any?) = getFormattedString(resId, *args)
fun android.content.res.Resources.getStringFromResources(resId: Int) = getString(resId)

/** Makes the first [text] in this string a link to [url], in [color]. */
fun android.text.Spannable.setLinkSpan(text: String, color: Int, url: String) {
    val start = indexOf(text)
    if (start < 0) return
    setSpan(android.text.style.URLSpan(url), start, start + text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    setSpan(android.text.style.ForegroundColorSpan(color), start, start + text.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
/** A white status bar with dark icons, as on the account-creation screens. */
fun android.app.Activity.statusBar() {
    window.statusBarColor = androidx.core.content.ContextCompat.getColor(this, com.jalmevex.mobile.R.color.white)
    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
}
/** Joda's ISO 8601 formatters. */
object IsoDateTimeFormats {
    val dateTime: org.joda.time.format.DateTimeFormatter get() = org.joda.time.format.ISODateTimeFormat.dateTime()
}
/** Opens [link] in the started activity's navigation graph. */
fun android.content.Intent.addDeepLink(link: String): android.content.Intent = setData(android.net.Uri.parse(link))
/** Gives the view the theme's touch ripple. */
fun android.view.View.applyRipple() {
    val value = android.util.TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    foreground = androidx.core.content.ContextCompat.getDrawable(context, value.resourceId)
}
fun BaseOtpView.showOtpConfirmation(commandId: Long, payload: String?, confirmationRecipient: String?) =
    showConfirmation(commandId, payload, confirmationRecipient)
fun com.jalmevex.uicomponents.inputfield.InputFieldView.onTextChanged(listener: (String) -> Unit) = addAfterChangeListener(listener)
/** Clicks set through [onClick] and its spellings are debounced already. */
fun android.view.View.debounce() = Unit
fun String.normalizePhone(): String? = normalizePhoneNumber()
/** Marks the field as wrong, with a general hint to check it. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.showErrorState(context: android.content.Context) =
    setError(context.getString(com.jalmevex.mobile.R.string.start_field_invalid))
fun com.jalmevex.uicomponents.inputfield.InputFieldView.hideErrorState() = clearError()
fun <T> io.reactivex.Single<T>.applyThreading(schedulers: RxSchedulers) = applySchedulers(schedulers)
/** Adds [disposable] to [disposables], so that it is disposed with them. */
fun addToDisposables(disposables: io.reactivex.disposables.CompositeDisposable, disposable: io.reactivex.disposables.Disposable) =
    disposables.add(disposable)
/** Clears the field's error; the typed text stays. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.reset() = clearError()
fun com.jalmevex.uicomponents.inputfield.InputFieldView.clear() = clearError()
/** A source that completes at once, for the delays that the passcode screens wait. */
object UnitValue2 {
    @JvmField val INSTANCE: io.reactivex.Completable = io.reactivex.Completable.complete()
}
fun openOtpConfirmation(view: BaseOtpView, commandId: Long, payload: String?, confirmationRecipient: String?) =
    view.showConfirmation(commandId, payload, confirmationRecipient)
fun applyCompletableSchedulers(completable: io.reactivex.Completable, schedulers: RxSchedulers) = completable.applySchedulers(schedulers)
fun <T> applySingleSchedulers(single: io.reactivex.Single<T>, schedulers: RxSchedulers) = single.applySchedulers(schedulers)
fun androidx.lifecycle.SavedStateHandle.store(key: String, value: Any?) = set(key, value)
/** The keypad's listener, under the names the screens set it by. */
var com.jalmevex.uicomponents.pinkeyboard.PinKeyboardView.pinKeyboardListener: PinKeyboardListener?
    get() = adapter.listener
    set(value) { adapter.listener = value }
val com.jalmevex.uicomponents.pinkeyboard.PinKeyboardView.keyboardAdapter get() = adapter
var PinKeyboardAdapter.pinHandler: PinKeyboardListener?
    get() = listener
    set(value) { listener = value }
/** Runs [action] on a plain click only: a long press does nothing. */
fun android.view.View.preventAccidentalHoldClickListener(action: () -> Unit) {
    setOnLongClickListener { true }
    setDebouncedClickListener(action)
}
fun android.content.Context.getDimensionCompat(dimenRes: Int): Float = dimension(dimenRes)
/** Opens the OTP screen for a command that needs confirming; the username reminder runs without a session. */
fun BaseOtpView.openConfirmation(commandId: Long, payload: String?, confirmationRecipient: String?, isUsernameRecovery: Boolean) =
    showConfirmation(commandId, payload, confirmationRecipient, isAnonymous = isUsernameRecovery)
typealias TopBarHandler = ActivityProvider
/** ErrorDispatcher's handling under the other names its callers use. */
fun com.jalmevex.mobile.errors.ErrorDispatcher.dispatch(error: Throwable, showError: Boolean = true) = handleError(error, showError)
fun com.jalmevex.mobile.errors.ErrorDispatcher.show(error: Throwable, showError: Boolean = true) = handleError(error, showError)
