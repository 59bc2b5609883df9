package unnamed

/** Loading spellings that the presenters' split-out Rx callbacks use, each over the screen's own member. */
fun InsuranceDetailsView.showLoading() = showProgress()
fun InsuranceDetailsView.hideLoading() = hideProgress()
fun AddressView.showProgress() = showLoading()
fun LoanCategoryView.hideProgress() = hideLoading()
fun PasswordChangeView.showLoading() = showLoadingIndicator()
fun PasswordChangeView.hideProgress() = hideLoadingIndicator()
fun LoanPenaltyFeeView.showProgress() = showLoading()
fun FixedPlanView.showLoading() = showProgress()
fun PasswordChangeView.hideLoading() = hideLoadingIndicator()
fun LoanPenaltyFeeView.hideProgress() = hideLoading()
fun PaymentSubscriptionView.showProgress() = showLoading()
