package unnamed

class ReviewInfoPresenter(private val view: BrnOrRegularProspectView) : BrnOrRegularProspectPresenterContract {
    override fun onShow() {
        view.hideProgress()
    }

    override fun onHide() {
        // A sealed (already submitted) application shows its verification status; otherwise the
        // regular path goes on to the nationality step.
        if (view.viewModel.isSealed) view.showSuccess() else view.onBack()
    }
}
