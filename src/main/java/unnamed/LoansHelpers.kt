package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import io.reactivex.Single

// The helpers the loans and credit score screens call under these names.


fun <T> Fragment.argument(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)

val Activity.isTablet: Boolean get() = resources.configuration.smallestScreenWidthDp >= 600
fun Activity.showRightFragment(id: Int) = findViewById<View>(id).show()
fun Activity.showAddMenuChangeAddress() = invalidateOptionsMenu()

fun Intent.addParameter(parameter: String?): Intent = putExtra("PARAMETER", parameter)

fun Activity.hasDeepLink(): Boolean = intent?.getStringExtra(EXTRA_DEEP_LINK) != null
fun Activity.isDeepLinkIntent(): Boolean = hasDeepLink()
fun Activity.getDeepLink(): String = intent?.getStringExtra(EXTRA_DEEP_LINK).orEmpty()
fun Activity.getDeepLinkFragment(): String = getDeepLink()
fun Activity.clearDeepLink() { intent?.removeExtra(EXTRA_DEEP_LINK) }

/** Opens the deep link's screen through the host's graph; with clear set, the link is used up. */
fun FragmentActivity.setupNavigation(hostId: Int, clear: Boolean) {
    val uri = Uri.parse(getDeepLink())
    val navController = (supportFragmentManager.findFragmentById(hostId) as NavHostFragment).navController
    if (navController.graph.hasDeepLink(uri)) navController.navigate(uri)
    if (clear) clearDeepLink()
}

fun <T> Single<T>.observeOnScheduler(schedulers: RxSchedulers): Single<T> = applySchedulers(schedulers)

fun View.conceal() = hide()
fun View.prepare() = show()


fun View.setSelectableItemBackground() {
    val value = TypedValue()
    context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
    setBackgroundResource(value.resourceId)
}



/** The display name the content provider gives for this uri, or its last path segment. */
fun Uri.getFileName(context: Context): String? =
    context.contentResolver.query(this, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getString(0) else null
    } ?: lastPathSegment

fun String.toDate(pattern: String): org.joda.time.LocalDate = org.joda.time.format.DateTimeFormat.forPattern(pattern).parseLocalDate(this)

/** A link span in the app's primary colour that runs onClick. */
private fun linkSpan(context: Context, onClick: () -> Unit) = object : ClickableSpan() {
    override fun onClick(widget: View) = onClick()
    override fun updateDrawState(paint: TextPaint) {
        super.updateDrawState(paint)
        paint.color = context.getColorCompat(com.jalmevex.mobile.R.color.colorPrimary)
    }
}

/** Makes the whole text a link that runs onClick. */
fun Spannable.makeClickableSpan(context: Context, onClick: () -> Unit) =
    setSpan(linkSpan(context, onClick), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

/** Makes the first occurrence of link in this text run onClick when tapped. */
fun android.text.SpannableString.addClickableLink(context: Context, link: String, onClick: () -> Unit) {
    val start = indexOf(link)
    if (start >= 0) setSpan(linkSpan(context, onClick), start, start + link.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

/** Makes the first occurrence of text in spannable a link to url, shown in color. */
fun applyLinkSpan(spannable: Spannable, text: String, color: Int, url: String) {
    val start = spannable.indexOf(text)
    if (start < 0) return
    spannable.setSpan(URLSpan(url), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    spannable.setSpan(ForegroundColorSpan(color), start, start + text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
}

fun Fragment.setLinkSpan(spannable: Spannable, text: String, colorRes: Int, url: String) =
    applyLinkSpan(spannable, text, requireContext().getColorCompat(colorRes), url)


/** Marks a required field that was left empty. */
fun HintView.showError(context: Context) = setError(context.getString(com.jalmevex.mobile.R.string.loans_field_required))

fun View.ensureClickable() { isClickable = true }


object TypedValueCache {
    fun getFont(context: Context, fontRes: Int) = androidx.core.content.res.ResourcesCompat.getFont(context, fontRes)
}

fun Context.hideKeyboard(view: View) = view.hideKeyboard()

/** The date-time patterns the receipts show. */
object DateTimeSettings {
    const val dayMonthAbbrevYearTimeFormat = "dd MMM yyyy, hh:mm a"
}

fun android.content.res.Resources.getTexts(vararg ids: Int): List<String> = getStringList(*ids)
