/*
 * Callback that forwards any Throwable to the presenter's error dispatcher.
 */
package com.jalmevex.mobile.ui.dashboard.account

import unnamed.AccountPresenter

class HeaderModelErrorHandler(private val presenter: AccountPresenter) :
  (Throwable) -> Unit {
  override fun invoke(e: Throwable) {
    presenter.errorDispatcher.handleError(e)
  }
}
