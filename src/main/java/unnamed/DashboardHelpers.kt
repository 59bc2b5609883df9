package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.koin.androidx.scope.lifecycleScope

// Shared names that the dashboard screens call.

/** The extra under which a screen is handed the deep link that opened it. */
const val EXTRA_DEEP_LINK = "EXTRA_DEEP_LINK"
fun Intent.putDeepLink(deepLink: String?): Intent = putExtra(EXTRA_DEEP_LINK, deepLink)
fun Intent.putDeeplink(deepLink: String?): Intent = putDeepLink(deepLink)
fun Activity.getDeeplink(): String? = intent?.getStringExtra(EXTRA_DEEP_LINK)
fun Activity.hasDeeplink(): Boolean = getDeeplink() != null
/** Where the screen was opened from, for the analytics of the screen it opens. */
fun Intent.putSource(source: String?): Intent = putExtra("EXTRA_SOURCE", source)

/** Whether a fragment is the primary navigation fragment, so that back presses reach its graph. */
val FragmentActivity.isNavHostAttached: Boolean get() = supportFragmentManager.primaryNavigationFragment != null
/** Makes the fragment in the container [id] the primary navigation fragment. */
fun FragmentActivity.attachNavHost(id: Int) {
    val host = supportFragmentManager.findFragmentById(id) ?: return
    supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(host).commitNow()
}

/** Runs [block] only while the fragment is attached to its activity. */
fun Fragment.whenAttached(block: () -> Unit) { if (isAdded) block() }

fun Intent.withExtras(deepLink: String?): Intent = putDeepLink(deepLink)

/** Ends every paragraph of a list but the last with a line break. */
fun android.text.SpannableStringBuilder.applyParagraphSpacing(index: Int, count: Int) { if (index < count - 1) append("\n") }
/** Marks the view as a heading for accessibility services. */
fun android.view.View.setHeading() = androidx.core.view.ViewCompat.setAccessibilityHeading(this, true)
fun toBundle(vararg pairs: Pair<String, Any?>): android.os.Bundle = androidx.core.os.bundleOf(*pairs)
/** Shares [view] as an image, as the insurance receipt shares its own. */
fun Context.beginTransition(view: android.view.View) = shareScreenshot(this, view)
/** Shows the button as the screen's primary action: white text on the primary colour. */
fun android.widget.TextView.styleAsPrimary() {
    setBackgroundColor(context.colorOf(com.jalmevex.mobile.R.color.teal))
    setTextColor(android.graphics.Color.WHITE)
}
fun android.view.View.setClickAction(listener: () -> Unit) = setDebouncedClickListener(listener)
/** The Koin scope that lives as long as [owner]. */
fun scopeOf(owner: androidx.lifecycle.LifecycleOwner): org.koin.core.scope.Scope = owner.lifecycleScope
fun <T> of(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
/** The Koin scope that lives as long as this fragment or activity. */
val androidx.lifecycle.LifecycleOwner.scope: org.koin.core.scope.Scope get() = lifecycleScope
/** Shows the text as a link, underlined. */
fun android.widget.TextView.applyTextStyle() { paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG }
/** Puts a NavHostFragment into the container [id], as the transfer screens do. */
fun FragmentActivity.replaceFragmentHost(id: Int) = prepareFragmentHost(id)
/** Null for an empty text. */
fun String.nullIfEmpty(): String? = ifEmpty { null }
