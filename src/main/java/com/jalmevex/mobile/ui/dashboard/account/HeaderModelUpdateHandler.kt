/*
 * Callback that applies an update result to the presenter's view, choosing which fields and
 * screens to show by the result's subtype.
 */
package com.jalmevex.mobile.ui.dashboard.account

import unnamed.AccountPresenter
import unnamed.UpdateResult

class HeaderModelUpdateHandler(private val presenter: AccountPresenter) :
  (UpdateResult) -> Unit {
  override fun invoke(result: UpdateResult) {
    when (result) {
      is UpdateResult.Customer -> {
        // The account number is both kept as the presenter's hotline number and shown as the
        // address.
        presenter.hotlineNumber = result.accountNumber
        presenter.view.showAddress(result.accountNumber)
        presenter.view.showGender(result.gender)
        presenter.view.showMobileNumber(result.name)
      }
      is UpdateResult.Failure -> {
        // Both failure cases show the name; an in-progress application also shows gender and
        // success, while a not-sent one shows a dialog.
        when (result) {
          is UpdateResult.Failure.ApplicationInProgress -> {
            presenter.view.showMobileNumber(result.name)
            presenter.view.showGender(result.gender)
            presenter.view.showSuccess()
          }
          is UpdateResult.Failure.ApplicationNotSent -> {
            presenter.view.showMobileNumber(result.name)
            presenter.view.showDialog()
          }
        }
      }
    }
  }
}
