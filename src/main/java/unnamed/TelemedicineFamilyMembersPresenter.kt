/*
 * A presenter for the telemedicine family members step. It edits the member list held in the
 * view's form state and works out the two values passed to showRange. It also starts the purchase,
 * either for the buyer or on behalf of the selected person, and after OTP reads the returned JSON
 * to store the reference number and amount. The form state's buyForOption chooses the path in
 * showError, onOtpSuccess and hideLoading, so it must be set before they run. Both purchase paths
 * first load the default account, and every subscription goes into one CompositeDisposable.
 */
package unnamed

import com.jalmevex.mobile.ui.telemedicine.familymembers.BuyTelemedicineForSelfErrorHandler
import com.jalmevex.mobile.ui.telemedicine.familymembers.BuyTelemedicineForSelfResponseHandler
import com.jalmevex.mobile.ui.telemedicine.familymembers.BuyTelemedicineOnBehalfOfErrorHandler
import com.jalmevex.mobile.ui.telemedicine.familymembers.BuyTelemedicineOnBehalfOfResponseHandler

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.telemedicine.AddressOwnership
import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.telemedicine.Address
import com.jalmevex.networkingmodel.telemedicine.FamilyMember
import com.jalmevex.networkingmodel.telemedicine.OnBehalfOfDetails
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfRequest
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import com.google.gson.Gson
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

class TelemedicineFamilyMembersPresenter(
    val view: AmountView,
    private val rxSchedulers: RxSchedulers,
    private val buyTelemedicineOnBehalfOfUseCase: TelemedicinePaymentInteractor,
    private val accountRepository: AccountsRepository,
    val buyTelemedicineUseCase: TelemedicinePaymentInteractor,
) :
    BaseOtpPresenter(view), FormView {

    private val compositeDisposable = CompositeDisposable()
    val errorDispatcher = ErrorDispatcher(view)

    override fun onContinue() {
        view.onConfirm()
    }

    /**
     * BaseOtpPresenter gets the same AmountView that this presenter drives.
     */
    override val baseView get() = view

    /**
     * Redraws the list, calls refresh only when exactly 5 members are present, then always
     * navigates back.
     */
    override fun showEmpty() {
        view.showItems(familyMembers = view.getFormState().familyMembers)

        if (view.getFormState().familyMembers.size == 5) {
            view.refresh()
        }

        view.navigateBack()
    }

    /**
     * Removes the first member equal to the given one and redraws. A member that is not in the
     * list leaves it unchanged.
     */
    override fun removeMemberClicked(member: FamilyMemberModel) {
        view.getFormState().familyMembers -= member
        view.showItems(familyMembers = view.getFormState().familyMembers)
    }

    /**
     * Appends the member and redraws. Input is cleared only while fewer than 5 members remain, so
     * adding the fifth keeps the entered values; going from 4 to 5 skips clearInput.
     */
    override fun showItems(model: FamilyMemberModel) {
        view.getFormState()
            .familyMembers += model

        view.showItems(familyMembers = view.getFormState().familyMembers)

        if (view.getFormState().familyMembers.size < 5) {
            view.clearInput()
        }
    }

    /**
     * Starts the purchase for the chosen buy option. Results go to the BuyTelemedicine handlers;
     * the error handler is the first argument of subscribeBy.
     */
    override fun showError() {
        when (view.getFormState().buyForOption) {
            TelemedicineBuyForOption.FOR_SELF -> {
                // For self, the default account is turned into the purchase call by
                // AccountTransferMapper. Only this path shows and hides progress around the call.
                compositeDisposable.add(
                    accountRepository.getDefaultAccount()
                            .flatMap(AccountTransferMapper(this))
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showProgress() }
                            .doFinally { view.hideProgress() }
                        .subscribeBy(
                        BuyTelemedicineForSelfErrorHandler(this)::map,
                        BuyTelemedicineForSelfResponseHandler(this)::map
                    )
                )
            }

            TelemedicineBuyForOption.ON_BEHALF_OF -> {
                // selectedOption describes the person bought for. Its genderId and planDuration,
                // and the form state's telemedicinePlanModel, must be non-null. Their !! checks
                // run inside flatMap, so a null reaches the error handler rather than crashing
                // here.
                val selectedOption = view.getSelectedOption()
                // Ownership and address type are sent as enum names.
                val memberAddress = Address(
                    selectedOption.address.barangay,
                    selectedOption.address.city,
                    AddressOwnership.OWNED.name,
                    selectedOption.address.postalCode,
                    selectedOption.address.primary,
                    selectedOption.address.province,
                    selectedOption.address.street,
                    AddressType.PERMANENT.name,
                    selectedOption.address.regionId
                )

                compositeDisposable.add(
                    accountRepository.getDefaultAccount()
                            .flatMap { account ->
                                buyTelemedicineOnBehalfOfUseCase.buyTelemedicineOnBehalfOf(
                                    plan = TelemedicineOnBehalfOfRequest(
                                        familyAddOns = view.getFormState().familyMembers.map {
                                            // Only names and relationship are sent for each family
                                            // member; their amounts are not part of the request.
                                            FamilyMember(it.firstName, it.lastName, it.middleName, it.relationshipName)
                                        },
                                        onBehalfOfDetails = OnBehalfOfDetails(
                                            birthDate = selectedOption.birthDate.toIsoDateString(),
                                            civilStatus = selectedOption.civilStatus,
                                            firstName = selectedOption.firstName,
                                            genderId = selectedOption.genderId!!,
                                            lastName = selectedOption.lastName,
                                            mobileNo = selectedOption.mobileNumber,
                                            middleName = selectedOption.middleName,
                                            address = memberAddress
                                        ),
                                        productId = account.id,
                                        telemedicineProductId = view.getFormState().telemedicinePlanModel!!.id,
                                        numOfMonths = selectedOption.planDuration!!.duration
                                    )
                                )
                            }
                            .applySchedulers(rxSchedulers)
                        .subscribeBy(
                        BuyTelemedicineOnBehalfOfErrorHandler(this)::map,
                        BuyTelemedicineOnBehalfOfResponseHandler(this)::map
                    )
                )
            }

            // With no buy option chosen, nothing is requested.
            null -> Unit
        }
    }

    /**
     * otpResult.text must be the JSON response of the chosen path. If Gson yields null or the
     * output is missing, !! throws. A null buy option reaches error and throws
     * IllegalStateException.
     */
    override fun onOtpSuccess(otpResult: ValueBundle) {
        when (view.getFormState().buyForOption) {
            TelemedicineBuyForOption.FOR_SELF -> {
                val response: TelemedicinePaymentResponse? =
                    Gson().fromJson(otpResult.text, TelemedicinePaymentResponse::class.java)
                val output = response?.output!!

                // The reference number becomes the form's code, and for self the amount is stored
                // on the form state.
                view.getFormState().code = output.referenceNumber
                view.getFormState().totalAmount = output.amount
            }

            TelemedicineBuyForOption.ON_BEHALF_OF -> {
                val response: TelemedicineOnBehalfOfResponse? =
                    Gson().fromJson(otpResult.text, TelemedicineOnBehalfOfResponse::class.java)
                val output = response?.output!!

                // The on-behalf reference number is converted with toString, and the amount is
                // stored on the selected option rather than on the form state.
                view.getFormState().code = output.referenceNumber.toString()
                view.getSelectedOption()
                    .totalAmount = output.amount
            }

            else -> error("Invalid buy option")
        }

        // Reached only after one of the two branches has stored its values.
        view.showEmptyState()
    }

    /**
     * The first argument of showRange is a price. The second is the sum of member amounts times a
     * multiplier: 1 for self, or the plan's duration on behalf. For example, two members at 100
     * with a 12-month duration give 200 * 12 = 2400.
     */
    override fun hideLoading() {
        val totalAmount = view.getFormState().familyMembers.sumOf { it.amount }
        // For self, the price comes from the payment option; on behalf, from the plan duration.
        // buyForOption!! throws if no option is set.
        val divisor: Double? = when (view.getFormState().buyForOption!!) {
            TelemedicineBuyForOption.FOR_SELF -> {
                view.getFormState().paymentOption?.amount
            }

            TelemedicineBuyForOption.ON_BEHALF_OF -> {
                view.getSelectedOption().planDuration?.amount
            }
        }
        val multiplier = when (view.getFormState().buyForOption!!) {
            TelemedicineBuyForOption.FOR_SELF -> {
                1
            }

            TelemedicineBuyForOption.ON_BEHALF_OF -> {
                view.getSelectedOption().planDuration!!.duration
            }
        }

        // divisor!! throws if the chosen payment option or plan duration has no amount.
        view.showRange(divisor!!, totalAmount * multiplier)
    }
}
