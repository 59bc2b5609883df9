/*
 * View contract for an insurance form: progress, error, success and close states, plus a submit
 * call taking ids, an optional beneficiary and relation, a payment type and two flags.
 */
package unnamed

import com.jalmevex.mobile.domain.insurance.InsurancePaymentType

interface InsuranceFormView : BaseListener {
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun showSuccess()
    fun close()

    fun submitInsurance(
        id: Long,
        product: Long,
        beneficiary: String?,
        relation: String?,
        insurancePaymentType: InsurancePaymentType,
        onBehalfOf: Boolean,
        allowDependents: Boolean
    )
}
