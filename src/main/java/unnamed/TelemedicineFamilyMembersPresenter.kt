package unnamed

import com.jalmevex.mobile.domain.application.AddressType
import com.jalmevex.mobile.domain.telemedicine.AddressOwnership
import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.telemedicine.Address
import com.jalmevex.networkingmodel.telemedicine.TelemedicineOnBehalfOfResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import com.google.gson.Gson
import io.reactivex.rxkotlin.subscribeBy

/**
 * Buys telemedicine either for the user with a family member list (SELF) or for SOMEONE_ELSE, then
 * continues through OTP via BaseOtpPresenter.
 */
class TelemedicineFamilyMembersPresenter(
    private val view: AmountView,
    private val rxSchedulers: RxSchedulers,
    private val buyTelemedicineOnBehalfOfUseCase: BuyTelemedicineOnBehalfOfUseCase,
    private val accountRepository: AccountsRepository,
    val buyTelemedicineUseCase: BuyTelemedicineUseCase,
) :
    BaseOtpPresenter(view), FamilyMembersFormListListener {

    private val compositeDisposable = ra8()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun onContinue() {
        view.onConfirm()
    }

    override fun getView() = view

    override fun showEmpty() {
        view.showItems(familyMembers = view.getFormState().familyMembers)

        // The view is refreshed only at exactly five members, the same count at which showItems
        // stops clearing the input.
        if (view.getFormState().familyMembers.size == 5) {
            view.refresh()
        }

        view.navigateBack()
    }

    override fun showItems(model: FamilyMemberModel) {
        // No duplicate check here, so adding the same member twice lists it twice.
        view.getFormState()
            .familyMembers += model

        view.showItems(familyMembers = view.getFormState().familyMembers)

        // Input is cleared only while fewer than five members exist, so after the fifth add the
        // form keeps its values.
        if (view.getFormState().familyMembers.size < 5) {
            view.clearInput()
        }
    }

    override fun showError() {
        // A null buy option does nothing: no request is made and no progress is shown.
        when (view.getFormState().buyForOption) {
            TelemedicineBuyForOption.SELF -> {
                // Fetches the default account, then buys for it with every listed family member.
                qd8.Y(
                    compositeDisposable,
                    accountRepository.getDefaultAccount()
                            .flatMap { account ->
                                buyTelemedicineUseCase.buyTelemedicine(
                                    BuyTelemedicineRequest(
                                        brn = account.brn,
                                        accountNumber = account.accountNumber,
                                        buyForOption = TelemedicineBuyForOption.SELF,
                                        paymentOption = view.getFormState().paymentOption!!.rawValue,
                                        familyMembers = view.getFormState().familyMembers.map { member ->
                                            Member(
                                                address = Address3(
                                                    houseNo = member.address.houseNumber,
                                                    addressOne = member.address.address,
                                                    addressTwo = member.address.address2,
                                                    addressCityId = member.address.municipalityId,
                                                    addressOwnershipId = AddressOwnership.OWNED,
                                                    addressProvinceId = member.address.provinceId,
                                                    addressRegionId = member.address.regionId,
                                                    addressTypeId = AddressType.PERMANENT,
                                                    addressZipCode = member.address.zipCode,
                                                    oldAddressCity = true
                                                ),
                                                contactNumber = PhoneNumberFormat.parse(
                                                    phoneNumber = member.contactNumber,
                                                    format = PhoneNumberFormat.NationalPhoneNumberFormatType.TYPE_INTERNATIONAL_TEL_REGEX
                                                )!!,
                                                dateOfBirth = member.dateOfBirth,
                                                email = member.email,
                                                firstName = member.firstName,
                                                gender = member.gender,
                                                lastName = member.lastName,
                                                middleName = member.middleName
                                            )
                                        }
                                    )
                                )
                            }
                            .applySchedulers(rxSchedulers)
                            .doOnSubscribe { view.showProgress() }
                            .doFinally { view.hideProgress() }
                        .subscribeBy(
                        { errorDispatcher.dispatchError(it) },
                        { submitForOtp(response = it, canResend = true) }
                    )
                )
            }

            TelemedicineBuyForOption.SOMEONE_ELSE -> {
                val selectedOption = view.getSelectedOption()
                // Ownership and address type are sent as enum names here, unlike the enum values
                // used in the SELF request.
                val memberAddress = Address(
                    selectedOption.address.houseNumber,
                    selectedOption.address.address,
                    AddressOwnership.OWNED.name,
                    selectedOption.address.address2,
                    selectedOption.address.municipalityId,
                    selectedOption.address.provinceId,
                    selectedOption.address.regionId,
                    AddressType.PERMANENT.name,
                    selectedOption.address.zipCode
                )

                qd8.Y(
                    compositeDisposable,
                    accountRepository.getDefaultAccount()
                            .flatMap { account ->
                                buyTelemedicineOnBehalfOfUseCase.buyTelemedicineOnBehalfOf(
                                    plan = BuyTelemedicineOnBehalfOfRequest(
                                        brn = account.brn,
                                        accountNumber = account.accountNumber,
                                        amount = selectedOption.totalAmount,
                                        dateOfBirth = selectedOption.dateOfBirth,
                                        email = selectedOption.email,
                                        firstName = selectedOption.firstName,
                                        gender = selectedOption.gender.rawValue,
                                        lastName = selectedOption.lastName,
                                        mobileNumber = PhoneNumberFormat.parse(
                                            phoneNumber = selectedOption.contactNumber,
                                            format = PhoneNumberFormat.NationalPhoneNumberFormatType.TYPE_INTERNATIONAL_TEL_REGEX
                                        )!!,
                                        middleName = selectedOption.middleName,
                                        planPaymentOption = selectedOption.planDuration!!.rawValue,
                                        address = memberAddress
                                    )
                                )
                            }
                            .applySchedulers(rxSchedulers)
                        .subscribeBy(
                        { errorDispatcher.dispatchError(it) },
                        { submitForOtp(response = it) }
                    )
                )
            }

            null -> Unit
        }
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // otpResult.text is read as the response type matching the buy option; a missing output
        // throws, and a null option fails with "Invalid buy option".
        when (view.getFormState().buyForOption) {
            TelemedicineBuyForOption.SELF -> {
                val response: TelemedicinePaymentResponse? =
                    Gson().fromJson(otpResult.text, TelemedicinePaymentResponse::class.java)
                val output = response?.output!!

                view.getFormState().code = output.referenceNumber
                view.getFormState().totalAmount = output.amount
            }

            TelemedicineBuyForOption.SOMEONE_ELSE -> {
                val response: TelemedicineOnBehalfOfResponse? =
                    Gson().fromJson(otpResult.text, TelemedicineOnBehalfOfResponse::class.java)
                val output = response?.output!!

                // The reference number is converted to String, and the amount goes on the selected
                // option rather than on the form state.
                view.getFormState().code = output.referenceNumber.toString()
                view.getSelectedOption()
                    .totalAmount = output.amount
            }

            else -> error("Invalid buy option")
        }

        view.showEmptyState()
    }

    override fun hideLoading() {
        // Sums every family member amount, whichever buy option is set.
        val totalAmount = view.getFormState().familyMembers.sumOf { it.amount }
        // buyForOption must be set, and the chosen plan amount must not be null by the time
        // showRange is called.
        val divisor: Double? = when (view.getFormState().buyForOption!!) {
            TelemedicineBuyForOption.SELF -> {
                view.getFormState().paymentOption?.amount
            }

            TelemedicineBuyForOption.SOMEONE_ELSE -> {
                view.getSelectedOption().planDuration?.amount
            }
        }
        val multiplier = when (view.getFormState().buyForOption!!) {
            TelemedicineBuyForOption.SELF -> {
                1
            }

            TelemedicineBuyForOption.SOMEONE_ELSE -> {
                view.getSelectedOption().planDuration!!.duration
            }
        }

        // For example, SOMEONE_ELSE with amounts summing to 300 and a duration of 3 passes 900;
        // SELF passes the sum unchanged.
        view.showRange(divisor!!, totalAmount * multiplier)
    }
}
