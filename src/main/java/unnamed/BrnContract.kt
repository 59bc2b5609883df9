package unnamed

import org.joda.time.LocalDate

/**
 * The BRN screen's presenter, as BrnPresenter implements it; the last six are the names that
 * BrnFragment calls the same actions by (its onPrevious, the flow's Next button, calls goBack).
 */
interface BrnContract {
    fun nextPressed()
    fun showBrnNumber(brn: String)
    fun showBrnShowBirthDate(selectedDate: LocalDate?)
    fun startOtpFlow()
    fun finishOtpFlow()
    fun showError()

    fun onBrnChanged(text: String) = showBrnNumber(text)
    fun onBirthDateChanged(date: LocalDate?) = showBrnShowBirthDate(date)
    fun start() = startOtpFlow()
    fun goNext() = showError()
    fun goBack() = nextPressed()
    fun detach() = finishOtpFlow()
}
