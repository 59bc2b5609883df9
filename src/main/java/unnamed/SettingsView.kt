package unnamed

import android.graphics.drawable.Drawable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/**
 * Screen contract a presenter drives: progress, content states, messages, and click and retry
 * signals.
 */
interface SettingsView {

    fun hideKeyboard()

    fun finishScreen()

    fun showProgress()

    fun hideProgress()

    fun showTitle(username: String)

    fun updateProgress(progress: Int)

    fun showStep(message: Int)

    fun setIcon(drawable: Drawable?)

    fun getClickSubject(): PublishSubject<Unit>

    fun getRetrySignal(): BehaviorSubject<Int>

    fun showContent()

    fun hideContent()

    fun showEmpty()

    fun showError()

    fun showRetry()

    fun showMessage(title: String, message: String)
}

/** The host whose bottom indicator the loan and sign-up screens drive (LoansActivity). */
typealias IndicatorView = SettingsView
typealias IndicatorContainer = SettingsView
typealias KeyboardHost = SettingsView

// The property spellings that the screens read the host's signals by.
val SettingsView.clickSubject get() = getClickSubject()
val SettingsView.retrySignal get() = getRetrySignal()

/** The step the indicator shows; an extension because an activity's own setProgress is final. */
fun SettingsView.setProgress(step: Int) = updateProgress(step)
