/*
 * Login screen's view contract; by default onCheckedChanged enables the button when checked and
 * disables it when unchecked.
 */
package unnamed

interface LoginView {

  fun showLoading()

  fun hideLoading()

  fun setButtonEnabled(enabled: kotlin.Boolean)

  fun clearInput()

  fun navigateNext()

  fun showResult(balanceModel: DictionaryModel?)

  fun showMessage(message: String)

  // The name InstitutionCheckedListener calls setButtonEnabled by.
  fun onCheckedChanged(checked: Boolean) = setButtonEnabled(checked)
}
