/*
 * Maps the deposit categories step callbacks onto calls on the AccountSetupView and holds no state
 * of its own. Only onError makes a decision: it reads the user type and, for restricted customers,
 * the closing status and verification status, then makes exactly one view call.
 */
package com.jalmevex.mobile.ui.depositwithdraw.depositcategories

import com.jalmevex.mobile.usecase.customerauth.CustomerStatusLocal
import com.jalmevex.mobile.usecase.customerauth.CustomerSubGroupLocal
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.networkingmodel.customer.verification.CustomerVerificationStatus
import unnamed.AccountSetupView
import unnamed.CustomerVerificationProvider
import unnamed.SecureStorage
import unnamed.StepCallbacks
import unnamed.UserTypeProvider

class DepositCategoriesPresenter(
    val view: AccountSetupView,
    val userTypeProvider: UserTypeProvider,
    val customerVerificationProvider: CustomerVerificationProvider,
    val closingDateProvider: SecureStorage,
) : StepCallbacks {
    override fun onStart() {
        view.showEmptyState()
    }

    override fun onStop() {
        view.navigateBack()
    }

    /**
     * A user type other than a customer, or a sub-group other than the two handled, leaves the
     * view untouched.
     */
    override fun onError() {
        val userType = userTypeProvider.getUserType()

        if (userType is UserType.CustomerUserType) {
            // A regular customer proceeds directly; a restricted one depends on closing and verification state
            when ((userTypeProvider.getUserType() as UserType.CustomerUserType).subGroup) {
                CustomerSubGroupLocal.REGULAR -> view.showSuccess()
                CustomerSubGroupLocal.RESTRICTED -> {
                    val status = customerVerificationProvider.status
                    // Closing status is checked first, so a customer marked FOR_CLOSING sees the
                    // stored closing value even when verification was rejected or is in progress.
                    if ((userTypeProvider.getUserType() as UserType.CustomerUserType).status == CustomerStatusLocal.FOR_CLOSING) {
                        view.showMessage(closingDateProvider.getSecureValue())
                    } else if (status == CustomerVerificationStatus.REJECTED) {
                        view.showConfirmation()
                    } else if (status == CustomerVerificationStatus.IN_PROGRESS) {
                        view.hideLoadingIndicator()
                    } else {
                        // Any verification status other than REJECTED or IN_PROGRESS shows the
                        // loading indicator.
                        view.showLoadingIndicator()
                    }
                }
                else -> Unit
            }
        }
    }

    override fun onRetry() {
        view.showInfo()
    }
}
