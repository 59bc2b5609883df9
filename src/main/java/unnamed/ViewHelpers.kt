package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * View extensions under the spellings that the screens call them by.
 */
fun View.show() { visibility = View.VISIBLE }
fun View.hide() { visibility = View.GONE }
fun View.invisible() { visibility = View.INVISIBLE }
fun View.gone() = hide()
fun View.visible() = show()
fun View.makeVisible() = show()
fun View.makeGone() = hide()
fun View.makeHidden() = hide()
fun View.showView() = show()
fun View.hideView() = hide()
fun View.setGone() = hide()
fun View.setVisible(isVisible: Boolean = true) = if (isVisible) show() else hide()
@JvmName("showOf") fun show(view: View) = view.show()
@JvmName("hideOf") fun hide(view: View) = view.hide()
@JvmName("goneOf") fun gone(view: View) = view.hide()
@JvmName("showViewOf") fun showView(view: View) = view.show()
@JvmName("hideViewOf") fun hideView(view: View) = view.hide()

/** Ignores a second click that comes within half a second of the first. */
fun View.setDebouncedClickListener(listener: () -> Unit) = setOnClickListener(DebouncedClickListener(listener, 500L))
fun View.setOnDebouncedClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setThrottledClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setDebouncedClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onDebouncedClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onThrottledClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.debounceClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setSafeOnClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnThrottledClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnSingleClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnDebouncedClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setThrottledClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnClickAction(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onClickDebounced(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.throttleClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setSafeClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnSafeClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onViewClicked(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.onSingleClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.clickWithDebounce(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setThrottledOnClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.whenClicked(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.throttledClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.throttledClick(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.throttleClicks(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnClickWithDelay(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setOnClickDebounced(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.setClickWithDelay(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.safeClickListener(listener: () -> Unit) = setDebouncedClickListener(listener)

/** Hides the soft keyboard from this view's window. */
fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}
fun View.hideSoftInput() = hideKeyboard()
@JvmName("dismissKeyboardOf") fun dismissKeyboard(view: View) = view.hideKeyboard()
fun Activity.hideKeyboard() { (currentFocus ?: window.decorView).hideKeyboard() }
fun Fragment.hideKeyboard() { view?.hideKeyboard() ?: activity?.hideKeyboard() }
fun Fragment.hideSoftKeyboard() = hideKeyboard()
fun Fragment.dismissKeyboard() = hideKeyboard()

/** Focuses this view and shows the soft keyboard for it. */
fun View.showKeyboard(context: Context = this.context) {
    requestFocus()
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

/** Lets the window resize for the soft keyboard, which the login and username screens require. */
fun Activity.setupWindow() = window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
@JvmName("setupWindowOf") fun setupWindow(activity: Activity) = activity.setupWindow()

/** Keeps the content clear of the status and navigation bars. */
fun Activity.applyInsets() { findViewById<View>(android.R.id.content).fitsSystemWindows = true }

/** Whether the device is online; the screens hosted in ActivityWithFragment then open the keypad. */
fun Activity.hasPinAndNetwork(): Boolean =
    (getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager).activeNetworkInfo?.isConnected == true
/** Opens the soft keypad for the view [id]. */
fun Activity.showOnScreenKeypad(id: Int) = findViewById<View>(id).showKeyboard()

/** The activity's content view, where snackbars are shown. */
fun Activity.rootView(): View = findViewById(android.R.id.content)

/** Underlines the text of this view (a link-style button or label). */
fun android.widget.TextView.underlineText() { paintFlags = paintFlags or android.graphics.Paint.UNDERLINE_TEXT_FLAG }

/** Fades this view out over a short animation and leaves it gone. */
fun View.fadeOut() {
    animate().alpha(0f).setDuration(200L).withEndAction { hide(); alpha = 1f }.start()
}

fun View.enableView() { isEnabled = true }

/** Goes back from this screen as the back key does. */
fun Fragment.navigateBack() = requireActivity().onBackPressed()

/** Whether the app holds the runtime [permission]. */
fun Fragment.hasPermission(permission: String): Boolean =
    androidx.core.content.ContextCompat.checkSelfPermission(requireContext(), permission) == android.content.pm.PackageManager.PERMISSION_GRANTED

/** The same helpers gathered in one object, as some screens import them from it. */
object ViewExtensions {
    fun View.show() = unnamed.show(this)
    fun View.hide() = unnamed.hide(this)
    fun View.showView() = unnamed.show(this)
    fun View.hideView() = unnamed.hide(this)
    fun View.onClick(listener: () -> Unit) = setDebouncedClickListener(listener)
    fun Context.dimension(dimenRes: Int): Float = resources.getDimension(dimenRes)
    fun <T> fragmentLazy(initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
    fun <T> lifecycleLazy(owner: androidx.lifecycle.LifecycleOwner, initializer: () -> T): Lazy<T> = unsafeLazy(initializer)
    fun <T> io.reactivex.Single<T>.applySchedulers(schedulers: RxSchedulers): io.reactivex.Single<T> =
        subscribeOn(schedulers.io()).observeOn(schedulers.mainThread())
    fun getFormattedText(resources: android.content.res.Resources, id: Int, vararg args: Any?) = resources.getFormattedText(id, *args)
    fun hideKeyboard(view: View?) { view?.hideKeyboard() }
    /** Opens the dropdown's picker, as a tap on its field does. */
    fun showDropdown(view: android.view.ViewGroup, context: Context) {
        (view.getChildAt(0) as com.google.android.material.textfield.TextInputLayout).editText?.performClick()
    }
    @JvmStatic fun objectsEqual(first: Any?, second: Any?): Boolean = first == second
}

/** The activity's content view, as the error screens name it. */
fun Activity.contentView(): View = rootView()
fun Context.dimenPx(dimenRes: Int): Float = resources.getDimension(dimenRes)
fun Context.getDimensionPx(dimenRes: Int) = dimenPx(dimenRes)
fun Context.colorOf(colorRes: Int) = androidx.core.content.ContextCompat.getColor(this, colorRes)
fun View.makeInvisible() = invisible()
fun View.showSoftKeyboard(context: Context) = showKeyboard(context)
fun View.focusAndShowKeyboard(context: Context) = showKeyboard(context)
/** Builds this screen again, as a change of language or a finished flow needs. */
fun Activity.restartActivity() = recreate()
fun Activity.recreateActivity() = recreate()
