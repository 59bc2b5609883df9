package unnamed

import com.jalmevex.mobile.ui.createaccount.phonesetup.PhoneSetupPresenter
import com.jalmevex.mobile.ui.loans.dtloan.dtloandetails.DtLoanDetailsPresenter
import com.jalmevex.mobile.ui.loans.dtloan.personaldetails.DtLoanPersonalDetailsPresenter
import com.jalmevex.mobile.ui.login.LoginPresenter
import com.jalmevex.mobile.ui.ongoingverification.OngoingVerificationPresenter
import com.jalmevex.mobile.ui.transfer.details.TransferDetailsPresenter

/** Loading spellings that the presenters' split-out Rx callbacks use, each over the screen's own member. */
fun AccountInfoView2.showProgress() = showLoading()
fun InsuranceDetailsView.showLoading() = showProgress()
fun InsuranceDetailsView.hideLoading() = hideProgress()
fun AddressView.showProgress() = showLoading()
fun LoanCategoryView.hideProgress() = hideLoading()
fun PasswordChangeView.showLoading() = showLoadingIndicator()
fun PasswordChangeView.hideProgress() = hideLoadingIndicator()
fun AccountInfoView.showLoading() = showProgress()
fun TransactionListView3.showLoading() = showLoadingState()
fun TransactionListView3.showLoadingScreen() = showLoadingState()
fun TelemedicineSummaryView.hideProgress() = hideLoading()
fun LoanPenaltyFeeView.showProgress() = showLoading()
fun LoanListView.hideProgress() = hideProgressBar()
fun FixedPlanView.showLoading() = showProgress()
fun TransferView3.showLoadingIndicator() = showLoading()
fun PasswordChangeView.hideLoading() = hideLoadingIndicator()
fun LoanPenaltyFeeView.hideProgress() = hideLoading()
fun PaymentSubscriptionView.showProgress() = showLoading()

/** The presenters' views under the accessor names that their split-out callbacks read. */
val LoginPresenter.view21 get() = view
val PhoneSetupPresenter.view5 get() = view
val DtLoanPersonalDetailsPresenter.view19 get() = view
val DtLoanDetailsPresenter.view18 get() = view
val OngoingVerificationPresenter.view23 get() = view
val TransferDetailsPresenter.view26 get() = view
val PaymentSubscriptionPresenter.view28 get() = view
