package unnamed

/** The username-setup presenter: UsernameSetupFragment's buttons reach its steps through these names. */
interface SearchActionsPresenter : OtpView {
    fun onSubmitClicked() = showTimer()
    fun onBackClicked() = showResend()
}
