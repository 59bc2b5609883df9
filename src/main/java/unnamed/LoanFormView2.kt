package unnamed

import org.joda.time.LocalDate

/**
 * Prefills the loan form fields, with the birth date given as a LocalDate.
 */
interface LoanFormView2 {
  fun showLoading()
  fun hideLoading()

  fun showForm()
  fun setFirstName(firstName: String)
  fun setAddress(address: String)
  fun setPhone(phone: String)
  fun setBirthDate(localDate: LocalDate)
}
