package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

// Names that the account-upgrade screens use for shared helpers and classes.


/** The content is laid out behind the system bars. */
fun Activity.enableEdgeToEdge() = WindowCompat.setDecorFitsSystemWindows(window, false)

fun Activity.dismissKeyboard() { currentFocus?.hideKeyboard() }

/** Creates a verification for a customer. */
typealias CreateVerificationUseCase = AddonsHolder

fun <T> io.reactivex.Single<T>.runSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)

fun androidx.fragment.app.Fragment.runFragmentAction(action: () -> Unit) = action()


/** The string with its arguments, read as HTML so that its links can be tapped. */
fun android.content.res.Resources.getFormattedString(id: Int, vararg args: Any): CharSequence =
    androidx.core.text.HtmlCompat.fromHtml(getString(id, *args), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)


/** Makes each occurrence of [link] in this text a link that runs [onClick]. */
fun android.text.SpannableString.addClickableSpan(context: android.content.Context, link: String, onClick: () -> Unit) = apply {
    var start = indexOf(link)
    while (start >= 0) {
        setSpan(object : android.text.style.ClickableSpan() {
            override fun onClick(widget: android.view.View) = onClick()
        }, start, start + link.length, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = indexOf(link, start + link.length)
    }
}

fun android.text.SpannableString.highlightTwice(context: android.content.Context, prefix: String, onClick: () -> Unit) =
    addClickableSpan(context, prefix, onClick)

/** Marks a form field as required and left empty, naming it by its hint. */
fun HintView.showEmptyInputError(context: android.content.Context) =
    setError(context.getString(com.jalmevex.mobile.R.string.empty_input_error, hint))
fun HintView.showFieldError(context: android.content.Context) = showEmptyInputError(context)
@JvmName("showInputErrorOn") fun showInputError(field: HintView, context: android.content.Context) = field.showEmptyInputError(context)
fun HintView.clearSelectionError() = clearError()

/** A dropdown takes no choice while its options load. */
fun com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView<*>.showDropdownLoading() = setInputEnabled(false)
fun com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView<*>.hideDropdownLoading() = setInputEnabled(true)

/** The opt-in flags of the personalization screen. */
typealias PersonalizationProvider = FeatureToggles
typealias UpdateCustomerOptInsUseCase = CustomerServiceHolder2

/** Opens the OTP screen for a command that the backend answered with confirmationRequired. */
fun showPasswordDialog(view: Any, commandId: Long, payload: String?, recipient: String?) =
    (view as BaseOtpView).showConfirmation(commandId, payload, recipient)


@JvmName("dismissKeyboardOfNullable") fun dismissKeyboard(view: android.view.View?) { view?.hideKeyboard() }

/** The institution ID number as typed, without surrounding blanks. */
fun String.toInstitutionId(): String = trim()

/** Marks a field whose value is not between the given lengths. */
fun HintView.applyInputStyle(context: android.content.Context, min: Int, max: Int) =
    setError(context.getString(com.jalmevex.mobile.R.string.upgrade_field_length, min, max))
fun HintView.resetDropdownStyle(context: android.content.Context) = showEmptyInputError(context)


/** Shows a row of the review that only applies when its value is given. */
fun android.view.View.cancelClicks() = show()

/** Ends every bullet point but the last of [count] with a line break. */
fun android.text.SpannableStringBuilder.appendLineBreak(index: Int, count: Int) = applyBulletSpan(index, count)

/** Runs [action] on the main thread of the fragment's activity. */
fun androidx.fragment.app.Fragment.runOnUiThread(action: () -> Unit) = requireActivity().runOnUiThread(action)

/** The background of the host's container, which setIcon sets. */
var SettingsView.background: android.graphics.drawable.Drawable?
    get() = (this as? Activity)?.findViewById<android.view.View>(com.jalmevex.mobile.R.id.container)?.background
    set(value) = setIcon(value)

/**
 * The selfie upload's read of the saved restrictions: the login step saves the names as they are,
 * joined by "|" (LoginPresenter), and EncryptedPreferences decrypts on read, so what is read back
 * is already that plain list.
 */
fun decode(stored: String?): String? = stored
