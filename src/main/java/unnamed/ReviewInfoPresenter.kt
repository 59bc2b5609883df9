package unnamed

class ReviewInfoPresenter(private val view: OnboardingView2) : ActionListener2 {
    override fun onShow() {
        view.hideProgress()
    }

    override fun onHide() {
        // Hiding shows success only when the permanent address equals the present one; otherwise
        // it goes back.
        if (view.viewModel.permanentAddressSameToPresent) view.showSuccess() else view.onBack()
    }
}
