package unnamed

/**
 * Presenter for the Selfie callback.
 *
 * @param view Instance of the corresponding View.
 * @param applicationDataProvider [SecurePrefsStore] instance providing the application data.
 */
class SelfieCapturePresenter(
    private val view: InitUpgradeView,
    private val applicationDataProvider: SecurePrefsStore
) : ScreenCallbacks {

    override fun showLoading() {
        view.hideProgress()
    }

    override fun showError(selfieImagePath: String) {
        view.model.selfiePhotoPath = selfieImagePath
        view.showProgress()
    }

    override fun hideLoading() {
        // The stored application UUID is used when present; an empty stored value falls back to
        // the UUID already kept in the view model.
        val applicationUuid = applicationDataProvider.getUuid().ifEmpty {
            view.model.applicationUuid
        }

        view.showMessage16(applicationUuid)
    }

    override fun finish() {
        view.showError()
    }
}
