package unnamed

import com.jalmevex.networkingmodel.telemedicine.FamilyMember

class AccountTransferMapper(
    val presenter: TelemedicineFamilyMembersPresenter
) : bb8<AccountModel, ma8<TelemedicineResponse>> {

    override fun a(account: AccountModel): ma8<TelemedicineResponse> {
        val summary = presenter.view.summaryModel()
        // Family members are rebuilt in the networking model's shape, keeping list order; an empty
        // list is passed on as is.
        val familyList = summary.familyMembers.map {
            FamilyMember(
                it.firstName, it.lastName, it.middleName, it.relationshipName
            )
        }
        // Throws if no plan is selected; a missing payment option sends a null interval.
        return presenter.buyTelemedicineUseCase.getTelemedicinePayment(
            accountId = account.id,
            planModel = summary.telemedicinePlanModel!!,
            interval = summary.paymentOption?.paymentInterval,
            familyList = familyList,
            civilStatus = summary.civilStatus
        )
    }
}
