package unnamed

import android.content.Context
import android.content.res.Resources
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.view.updatePadding
import androidx.lifecycle.LifecycleOwner

// View, text and lazy helpers under the names the cash, withdrawal and remittance screens call.

/** Bullet points of the reminder and info lists. */
typealias BulletPointSpan = android.text.style.BulletSpan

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
fun BaseView2.handleCommandResponse(commandId: Long, payload: String?, recipient: String?, requestCode: Int) =
    showConfirmation(commandId, payload, recipient, resultRequestCode = requestCode)
