package unnamed

import com.jalmevex.mobile.domain.passwordchange.SecretChangeInformation

/**
 * The init upgrade screen's presenter, as InitUpgradeFragment asks Koin for it and
 * UpgradeVerificationPresenter implements it.
 */
interface InitUpgradeContract {
    fun showForm()
    fun showSuccess()
    fun showConfirmation(secretChangeInformation: SecretChangeInformation)
    fun showFailure()
}
