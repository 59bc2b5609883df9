/*
 * Handles the payment response for a purchase made on behalf of someone else. A response that
 * needs confirmation starts OTP verification with its command id, payload and recipient; otherwise
 * the next payment details go onto the router before the receipt opens.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription

import unnamed.showOtpVerification
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import unnamed.PaymentSubscriptionPresenter

class BuyMalayanInsuranceOnBehalfOfResponseHandler(val presenter: PaymentSubscriptionPresenter) :
    (PayInsuranceResponse) -> Unit {

    override fun invoke(response: PayInsuranceResponse) {
        if (response.confirmationRequired) {
            presenter.view.showOtpVerification(
                response.commandId,
                response.payload,
                response.confirmationRecipient
            )
        } else {
            // Flow is complete
            presenter.view.router.nextPaymentAmount =
                response.output?.providerAttributes?.PAYMENT_AMOUNT
            presenter.view.router.nextPaymentDate =
                response.output?.providerAttributes?.NEXT_PAYMENT_DATE
            // The !! throws if a completed response has no output.
            PaymentSubscriptionPresenter.showPaymentReceipt(presenter, response.output!!.operationId)
        }
    }
}
