/*
 * Each function here forwards to a single existing helper or platform call, so several names lead
 * to the same behaviour. Renaming or removing one changes only which name callers use, but
 * changing a target changes every alias that points to it. Only the Intent, String and Snackbar
 * helpers do work of their own.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.Spannable
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalmevex.mobile.R
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * The spellings that the transfer, bills and buy-load screens use for the shared view, Rx and
 * navigation helpers.
 */
fun <T> io.reactivex.Single<T>.subscribeOnSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
/**
 * This is the same call as subscribeOnSchedulers: both apply the given schedulers through
 * applySchedulers.
 */
fun <T> io.reactivex.Single<T>.backgroundOnMain(schedulers: RxSchedulers) = applySchedulers(schedulers)
/**
 * This is the Completable counterpart of the Single aliases above.
 */
fun Completable.subscribeCompletableOnSchedulers(schedulers: RxSchedulers) = applySchedulers(schedulers)
/**
 * This returns add's Boolean result unchanged.
 */
fun CompositeDisposable.addToComposite(disposable: Disposable) = add(disposable)

/**
 * This, clickListener and clicks all set the same debounced listener.
 */
fun View.onClickDelayed(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.clickListener(listener: () -> Unit) = setDebouncedClickListener(listener)
fun View.focusWithKeyboard(context: Context) = showKeyboard(context)
fun View.applyButtonStyle() = enableView()
@JvmName("enableViewOf") fun enableView(view: View) = view.enableView()
fun View.resetState() = refreshDrawableState()
/**
 * OR-ing the flag adds an underline and keeps any flags the paint already has.
 */
fun TextView.makeLinkStyle() { paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG }
/**
 * The span covers the whole text, from 0 to length. With EXCLUSIVE_EXCLUSIVE, text inserted later
 * at either edge is not underlined.
 */
fun Spannable.applySpanStyle(context: Context) = setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
fun Spannable.applyTextStyle(context: Context) = applySpanStyle(context)

/** Tells on the screen's content that the transaction failed. */
fun Context.showSnackbarError(content: View) = Snackbar.make(content, R.string.transaction_failed, Snackbar.LENGTH_LONG).show()
/** Tells on the screen's content that the transaction was sent. */
fun Context.showInfoDialog(content: View) = Snackbar.make(content, R.string.payments_transaction_sent, Snackbar.LENGTH_LONG).show()

/** Marks the bank picker of a transfer as required. */
fun com.jalmevex.uicomponents.bottompicker.SingleItemDropdownView<*>.showTermsDialog(context: Context) =
    setError(context.getString(R.string.transfer_details_bank_required))

/**
 * This calls finish, while navigateBack goes through onBackPressed.
 */
fun android.app.Activity.closeActivity() = finish()
fun android.app.Activity.navigateBack() = onBackPressed()
fun Fragment.fragmentNavController(): NavController = findNavController()
fun navControllerFor(fragment: Fragment): NavController = fragment.findNavController()
/**
 * hasFragmentHost, isNavHostAvailable and isPasscodeRequired all return shouldPrepareFragmentHost.
 */
fun FragmentActivity.hasFragmentHost() = shouldPrepareFragmentHost()
fun FragmentActivity.isNavHostAvailable() = shouldPrepareFragmentHost()
val FragmentActivity.isPasscodeRequired get() = shouldPrepareFragmentHost()
/**
 * This and setupNavHost both call prepareFragmentHost with the container id.
 */
fun FragmentActivity.replaceFragment(containerId: Int) = prepareFragmentHost(containerId)
fun FragmentActivity.setupNavHost(containerId: Int) = prepareFragmentHost(containerId)
/**
 * The extra is written under "EXTRA_DEEP_LINK" only when deepLink is non-null, so a null link
 * leaves the intent unchanged. The same intent is returned so calls can be chained.
 */
fun Intent.putOptionalStringExtra(deepLink: String?): Intent = apply { if (deepLink != null) putExtra("EXTRA_DEEP_LINK", deepLink) }
/**
 * This writes under the same key as putOptionalStringExtra.
 */
fun Intent.putFlowId(deepLink: String?): Intent = putOptionalStringExtra(deepLink)

/** The first letter of each word, upper-cased. */
fun String.initials() = split(' ').filter { it.isNotBlank() }.joinToString("") { it.first().uppercase() }
/** A phone number as the contact picker gives it, without its spaces and dashes. */
fun String.toMobileNumbers() = listOf(filterNot { it.isWhitespace() || it == '-' })

/**
 * This forwards the command id, payload and contact to showConfirmation in the same order.
 */
fun BaseOtpView.showOtp(commandId: Long, payload: String?, contact: String?) = showConfirmation(commandId, payload, contact)
fun View.clicks(listener: () -> Unit) = setDebouncedClickListener(listener)
/**
 * This sets the value through SavedStateHandle.set, so a null value is stored under the key.
 */
fun androidx.lifecycle.SavedStateHandle.put(key: String, value: Any?) = set(key, value)
