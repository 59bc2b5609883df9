/*
 * Success callback for the self-purchase payment response. It starts OTP verification when
 * confirmation is required. Otherwise it copies the next payment amount and date, the refund flag
 * and the cool-off period onto the router, and then shows the receipt for the operation id.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.paymentsubscription

import unnamed.showOtpVerification
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import unnamed.PaymentSubscriptionPresenter

class BuySunlifeInsuranceForSelfResponseHandler (val presenter: PaymentSubscriptionPresenter) :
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
            // A missing output or flag falls back to false, and a missing cool-off period falls
            // back to 0. The router therefore never receives null for these two values.
            presenter.view.router.isRefundable = response.output?.refundable ?: false
            presenter.view.router.coolOffPeriod = response.output?.coolOffPeriod ?: 0
            // These router values are all set before the receipt is requested, and output must be
            // present here or the !! throws.
            PaymentSubscriptionPresenter.showPaymentReceipt(presenter, response.output!!.operationId)
        }
    }
}
