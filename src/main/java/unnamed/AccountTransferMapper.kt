/*
 * Turns a chosen account into a telemedicine payment call. It reads the current form state from
 * the presenter's view and converts each family member into a networking FamilyMember. It then
 * asks the presenter's buy use case for the payment, using the account id as the customer id.
 */
package unnamed

import com.jalmevex.networkingmodel.telemedicine.FamilyMember
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import io.reactivex.Single
import io.reactivex.functions.Function

class AccountTransferMapper(
    val presenter: TelemedicineFamilyMembersPresenter
) : Function<AccountModel, Single<TelemedicinePaymentResponse>> {

    override fun apply(account: AccountModel): Single<TelemedicinePaymentResponse> {
        // The form state is read each time apply runs, not when the mapper is created.
        val summary = presenter.view.getFormState()
        val familyList = summary.familyMembers.map {
            FamilyMember(
                it.firstName, it.lastName, it.middleName, it.relationshipName
            )
        }
        // telemedicinePlanModel must be set before apply runs, or !! throws. A missing
        // paymentOption passes a null interval.
        return presenter.buyTelemedicineUseCase.getTelemedicinePayment(
            customerId = account.id,
            telemedicinePlan = summary.telemedicinePlanModel!!,
            interval = summary.paymentOption?.paymentInterval,
            members = familyList,
            civilStatus = summary.civilStatus
        )
    }
}
