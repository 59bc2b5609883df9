package unnamed

import android.app.Activity
import androidx.core.view.WindowCompat

// Names that the account-upgrade screens use for shared helpers and classes.

fun <T> lazyActivityValue(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

/** The content is laid out behind the system bars. */
fun Activity.enableEdgeToEdge() = WindowCompat.setDecorFitsSystemWindows(window, false)

fun Activity.dismissKeyboard() { currentFocus?.hideKeyboard() }

/** Creates a verification for a customer. */
typealias CreateVerificationUseCase = AddonsHolder

fun <T> io.reactivex.Single<T>.runSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)

fun androidx.fragment.app.Fragment.runFragmentAction(action: () -> Unit) = action()

fun androidx.navigation.NavController.k() = navigateUp()

/** The string with its arguments, read as HTML so that its links can be tapped. */
fun android.content.res.Resources.getFormattedString(id: Int, vararg args: Any): CharSequence =
    androidx.core.text.HtmlCompat.fromHtml(getString(id, *args), androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

fun io.reactivex.disposables.CompositeDisposable.d() = dispose()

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

fun androidx.navigation.NavController.j() = popBackStack()

fun android.content.res.Resources.getStrings(vararg ids: Int): List<CharSequence> = ids.map { getString(it) }

/** RxJava's ready-made consumers and actions (the empty ones and the one that reports errors). */
typealias Functions = io.reactivex.internal.functions.Functions

/** The plain dialog base of the error dialogs. */
typealias BaseDialogFragment = androidx.fragment.app.DialogFragment
