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
