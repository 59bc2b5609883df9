package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner

// View, text and lazy helpers under the names the cash, withdrawal and remittance screens call.

/** Ends every bullet point but the last of [count] with a line break. */
fun SpannableStringBuilder.applyBulletSpan(index: Int, count: Int): SpannableStringBuilder =
    if (index < count - 1) append("\n") else this
fun SpannableStringBuilder.applyBullet(index: Int, count: Int) = applyBulletSpan(index, count)

/** The texts of the given string resources, in order. */
fun textsFromResources(resources: Resources, vararg ids: Int): List<CharSequence> = ids.map { resources.getText(it) }
fun getStrings(resources: Resources, vararg ids: Int): List<String> = ids.map { resources.getString(it) }

/** The texts of string resources given as ids or as [StringArgs] with their format arguments. */
internal fun resolveStrings(resources: Resources, vararg strings: Any): List<CharSequence> = strings.map {
    if (it is StringArgs) resources.getString(it.stringResId, *it.arguments.toTypedArray()) else resources.getText(it as Int)
}

/** Keeps the content clear of the keyboard that covers [height] pixels of it. */
fun View.addBottomPadding(height: Int) = updatePadding(bottom = height)

fun View.setOnClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.debounceClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)

/** A dimension resource in pixels. */
fun Context.dimenPixels(id: Int): Float = resources.getDimension(id)

/** Fades the view out and then removes it from the layout. */
@Suppress("UNUSED_PARAMETER")
fun Context.fadeOut(view: View) {
    view.animate().alpha(0f).withEndAction { view.hide() }
}

fun firstLetter(text: String): Char? = text.firstOrNull()
fun String.firstChar(): Char? = firstOrNull()

/** Null for a null or empty text. */
val String?.emptyToNull: String? get() = if (isNullOrEmpty()) null else this

fun <T> viewAware(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
fun <T> lazyOn(owner: LifecycleOwner, initializer: () -> T): Lazy<T> = lifecycleLazy(owner, initializer)

/** Opens the OTP step for a command that the server wants confirmed, with the screen's request code. */
fun BaseOtpView.handleCommandResponse(commandId: Long, payload: String?, recipient: String?, requestCode: Int) =
    showConfirmation(commandId, payload, recipient, resultRequestCode = requestCode)

/** Opens the OTP step for a command that the server wants confirmed. */
fun BaseOtpView.requestConfirmation(commandId: Long, payload: String?, recipient: String?) =
    showConfirmation(commandId, payload, recipient)


/** The date and time that [text] gives in the Joda [pattern], in the device's zone. */
fun parseDateTime(text: String, pattern: String): org.joda.time.DateTime =
    org.joda.time.format.DateTimeFormat.forPattern(pattern).parseDateTime(text)


/** Tells the customer, on [view], that something went wrong. */
fun showErrorSnackbar(context: Context, view: View) =
    com.google.android.material.snackbar.Snackbar.make(view, context.getString(com.jalmevex.mobile.R.string.error_general), com.google.android.material.snackbar.Snackbar.LENGTH_SHORT).show()


/** A 7-Eleven reference number as its CODE_128 barcode carries it: without spaces. */
fun String.formatBarcode(): String = filterNot { it.isWhitespace() }

/** The first letter of a name, shown where a partner has no logo. */
fun String.initial(): Char = first()

/** Adds [disposable] to [disposables], in the two-argument form the recipient steps call. */
fun addTo(disposables: io.reactivex.disposables.CompositeDisposable, disposable: io.reactivex.disposables.Disposable) =
    disposables.add(disposable)

/** Runs [listener] whenever the field gains or loses focus. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.setOnFocusChangeListener(listener: () -> Unit) =
    setOnFocusChangedListener(listener)

// The recipient-name step clears its fields' errors and shows their length limits through these.
/** Clears the field's error before the form is checked again. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.clearInputFocus() = clearError()

/** Shows that the field takes [start] to [fieldWidth] characters. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.setFieldPadding(context: Context, start: Int, fieldWidth: Int) {
    inputLayout.error = context.getString(com.jalmevex.mobile.R.string.cash_field_length_error, start, fieldWidth)
}

// The recipient steps point the user at a field that fails its check by these; the contact step marks a
// mobile number that is not one, and clears the marks before it checks again.
fun View.moveFocusTo(context: Context) = showKeyboard(context)
fun HintView.showNumericKeyboard(context: Context) = showInvalidMobileNumberError(context)
fun HintView.gainFocus() = clearError()

// The host's keyboard-height and keyboard-shown signals, as the contact step subscribes to them.
fun SettingsView.subscribeToKeyboardHeightChanges() = retrySignal
fun SettingsView.subscribeToClicks() = clickSubject

fun android.app.Activity.hideSoftKeyboard() = hideKeyboard()

/** Clears the amount field's error, as the amount screen resets it on each change. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.clearInput() = clearError()

/** Lets accessibility services announce the view as a button. */
fun View.setButtonAccessibility() = androidx.core.view.ViewCompat.setAccessibilityDelegate(this, object : androidx.core.view.AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: androidx.core.view.accessibility.AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.className = android.widget.Button::class.java.name
    }
})

/** Shows the string resource [label] as the field's label and [hint] inside the empty field. */
fun com.jalmevex.uicomponents.inputfield.InputFieldView.setTextAndHint(context: Context, label: Int, hint: Int) {
    setHint(context.getString(label))
    setPlaceholder(context.getString(hint))
}

/** The field's error text; null clears it. */
var com.jalmevex.uicomponents.inputfield.InputFieldView.error: String?
    get() = inputLayout.error?.toString()
    set(value) = if (value == null) clearError() else setError(value)
