/*
 * Declares the verification-status screen's own members, plus default methods that each forward to
 * exactly one of them and return its result.
 */
package unnamed

/**
 * The verification-status screen. The presenter's calls at the end go to the screen's members
 * that do them.
 */
interface OngoingVerificationView : BaseView, BaseOtpView {
    fun customerRestricted(): Boolean
    fun reVerificationOngoing(): Boolean
    fun shouldExit(): Boolean
    fun brnFlow(): Boolean
    fun hideBottomLayout()
    fun showLoading()
    fun hideLoading()
    fun closeScreen()
    fun openAccountInfo()
    fun openDashboardAfterVerification()
    fun showRestrictedStatus()
    fun showOngoingStatus()
    fun showAccountErrors(errorMessages: List<String>)
    fun presenterView(): TransferStatusView
    fun showApplicationRejected()
    fun openDashboard()
    fun openCreateAccount()

    /**
     * The Boolean queries map one to one: isPendingApproval reads customerRestricted, isRejected
     * reads reVerificationOngoing, isPresentable reads brnFlow and canRetry reads shouldExit.
     */
    fun isPendingApproval() = customerRestricted()
    fun showPendingApproval() = showRestrictedStatus()
    fun isRejected() = reVerificationOngoing()
    fun showRejected() = showOngoingStatus()
    /**
     * showCustomerNotice only hides the bottom layout.
     */
    fun showCustomerNotice() = hideBottomLayout()
    fun showProgress() = showLoading()
    fun hideProgress() = hideLoading()
    fun isPresentable() = brnFlow()
    fun refreshStatus() = openDashboardAfterVerification()
    fun showErrorMessages(errorMessages: List<String>) = showAccountErrors(errorMessages)
    fun showProspectApproved() = openAccountInfo()
    fun canRetry() = shouldExit()
    /**
     * retryApplication does nothing but close the screen.
     */
    fun retryApplication() = closeScreen()
    fun showServiceError() = showApplicationRejected()
    fun renderEmptyState() = openCreateAccount()
    fun navigateToHome() = openDashboard()
}
