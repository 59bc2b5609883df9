package unnamed

import org.joda.time.LocalDate

/**
 * The account-recovery details presenter: the customer's personal details, with the birth date
 * given as a LocalDate. EnterDataFragment's buttons reach its steps under the names at the end.
 */
interface EnterDataPresenterContract {
  fun detailsClicked()
  fun submitClicked()

  fun onDestroy()
  fun setFirstName(newFirstName: String)
  fun setLastName(newLastName: String)
  fun setPhone(phone: String)
  fun setBirthDate(date: LocalDate?)

  fun showLoading() = detailsClicked()
  fun hideLoading() = submitClicked()
  fun showForm() = onDestroy()
}
