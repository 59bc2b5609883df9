/*
 * Runs a beneficiary-details step of a life insurance flow, with all entered values kept in
 * view.viewModel. Input callbacks store one field each and clear that field's error. onStart loads
 * gender and relationship dictionaries together and reselects earlier choices. hideOptions
 * validates the stored fields and routes onward. navigateHome builds an on-behalf-of payment
 * request and submits it against the default account; when the response asks for confirmation, the
 * result arrives later through onOtpSuccess.
 */
package com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary

import com.jalmevex.mobile.domain.application.AddressType
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import unnamed.showConfirmation
import com.jalmevex.mobile.domain.insurance.AddressOwnership
import com.jalmevex.mobile.domain.insurance.InsurancePaymentType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.insurance.BeneficiaryDetails
import com.jalmevex.networkingmodel.insurance.InsuranceAddress
import com.jalmevex.networkingmodel.insurance.LifeInsuranceOnBehalfOfDetails
import com.jalmevex.networkingmodel.insurance.PayInsuranceResponse
import com.jalmevex.uicomponents.validation.DateInPast
import com.jalmevex.uicomponents.validation.NotNull
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.jalmevex.uicomponents.validation.StringNotNullAndBlank

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy

import org.joda.time.LocalDate

import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.BeneficiaryDetailsPresenter
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.GenderDictionaryRepository
import unnamed.DictionaryDependencies
import unnamed.BeneficiaryDetailsView
import unnamed.OtpResult
import unnamed.AddonsRepositories
import unnamed.RxSchedulers
import unnamed.applySchedulers
import com.google.gson.Gson
import com.jalmevex.networkingmodel.insurance.PaySunlifeInsuranceOnBehalfOfRequest
import unnamed.normalizeName
import unnamed.toIsoDateString
import unnamed.validate

class InsuranceLifeBeneficiaryDetailsPresenter(
    private val view: BeneficiaryDetailsView,
    private val rxSchedulers: RxSchedulers,
    private val getGenderUseCase: GenderDictionaryRepository,
    private val getSunlifeRelationshipTypes: DictionaryDependencies,
    private val payLifeInsuranceOnBehalfOfUseCase: AddonsRepositories
) : BasePresenter(view), BeneficiaryDetailsPresenter {

    /**
     * Collects every subscription started here; dispose clears it, which cancels running calls
     * while leaving the container usable when onStart runs again.
     */
    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * Read only by hideOptions to decide whether the middle name is checked; setLoading(true) sets
     * it false, setLoading(false) sets it true again.
     */
    private var middleNameRequired: Boolean = true;

    /**
     * Both lists are refilled on each successful dictionary load and then searched by code to
     * reselect the stored gender and relation.
     */
    private val genderItems: MutableList<CriteriaFilter<DictionaryModel>> = mutableListOf()
    private val relationshipItems: MutableList<CriteriaFilter<DictionaryModel>> = mutableListOf()

    /**
     * With true, the middle name stops being required and any stored middle name is blanked, so an
     * earlier entry neither fails validation nor goes into the request.
     */
    override fun setLoading(loading: Boolean) {
        middleNameRequired = !loading

        if (loading) {
            view.showSuccess()
            view.viewModel.middleName = ""
        } else{
            view.showNoNetwork()
        }
    }

    override fun navigateHome() {
        view.viewModel.insurancePaymentType = InsurancePaymentType.ONE_TIME

        // The !! operators here and below throw NullPointerException unless earlier steps set the
        // insurance model, the on-behalf-of birth date, civil status and gender, and the
        // beneficiary gender.
        val insuranceId = view.viewModel.insuranceModel?.id!!
        val onBehalfOf = view.viewModel.sunlifeOnBehalfOfDetails
        // Copies the address fields from the view model, but ownership and type are always sent as
        // the names OWNED and PRESENT.
        val address = with(view.viewModel.address) {
            InsuranceAddress(
                id = id,
                regionId = regionId,
                barangay = barangay,
                city = city,
                postalCode = postalCode,
                province = province,
                street = street,
                ownership = AddressOwnership.OWNED.name,
                type = AddressType.PRESENT.name
            )
        }
        val lifeInsuranceOnBehalfOfDetails = LifeInsuranceOnBehalfOfDetails(
            address = address,
            birthDate = onBehalfOf.birthDate?.toIsoDateString()!!,
            email = onBehalfOf.email,
            firstName = onBehalfOf.firstName,
            middleName = onBehalfOf.middleName,
            lastName = onBehalfOf.lastName,
            mobileNo = onBehalfOf.mobileNo,
            civilStatusId = onBehalfOf.civilStatusId!!,
            genderId = onBehalfOf.genderId!!
        )
        // Arguments are positional: birth date, first name, gender, last name, middle name,
        // relation.
        val beneficiaryDetails = BeneficiaryDetails(
            view.viewModel.birthDate.toIsoDateString(),
            view.viewModel.firstName,
            view.viewModel.gender!!,
            view.viewModel.lastName,
            view.viewModel.middleName,
            view.viewModel.relation
        )

        // The payment call runs only after the default account arrives, because its id goes into
        // the request. A failure in either call reaches errorDispatcher. doFinally hides loading
        // after success, error or disposal.
        disposables.add(payLifeInsuranceOnBehalfOfUseCase.accountRepository
            .getDefaultAccount()
            .flatMap {
                payLifeInsuranceOnBehalfOfUseCase.addonsService.paySunlifeInsuranceOnBehalfOf(
                    PaySunlifeInsuranceOnBehalfOfRequest(
                        beneficiaryDetails,
                        insuranceId,
                        InsurancePaymentType.ONE_TIME.name,
                        it.id,
                        lifeInsuranceOnBehalfOfDetails
                    )
                )
            }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = {
                    errorDispatcher.dispatchError(it)
                },
                onSuccess = {
                    if (it.confirmationRequired) {
                        // No details are shown on this path; the confirmed result comes back
                        // through onOtpSuccess.
                        view.showConfirmation(
                            it.commandId,
                            it.payload,
                            it.confirmationRecipient
                        )
                    } else {
                        // Without confirmation the response must carry output, or !! throws here.
                        val operationId = it.output!!.operationId
                        view.showDetails(view.viewModel.insuranceModel!!, operationId)
                    }
                }
            ))

    }


    /**
     * Single.zip emits only when both dictionaries succeed. If either call fails, onError runs
     * once and the item lists keep their previous contents. The relationship dictionary arrives as
     * one object, so it is wrapped in a list before the mapper is applied.
     */
    override fun onStart() {
        disposables.add(
            Single.zip(
                getGenderUseCase.getGenderDictionary(),
                getSunlifeRelationshipTypes.dictionaryService
                    .getDynamicDictionary("SUNLIFE_RELATIONSHIP_TYPE")
                    .map { getSunlifeRelationshipTypes.dictionaryMapper.apply(listOf(it)) },
                BiFunction<List<DictionaryModel>, List<DictionaryModel>, Pair<List<DictionaryModel>, List<DictionaryModel>>> { t1: List<DictionaryModel>, t2: List<DictionaryModel> ->
                    Pair(
                        t1,
                        t2
                    )
                }
            )
                .applySchedulers(rxSchedulers)
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                    onSuccess = {
                        val genders = it.first
                        val relationships = it.second

                        // Emptied first, as onStart runs again on coming back to this step.
                        genderItems.clear()
                        relationshipItems.clear()
                        genderItems.addAll(genders.map {
                            CriteriaFilter(it.id, it.value, it)
                        })

                        relationshipItems.addAll(relationships.map {
                            CriteriaFilter(it.id, it.value, it)
                        })

                        view.showPlans(relationshipItems)
                        view.showPlanList(genderItems)

                        if (view.viewModel.relation.length > 0) {
                            // first throws NoSuchElementException when no loaded item has the
                            // stored code, so the stored relation must be among the loaded items.
                            view.showSelectedPlan(relationshipItems.first { i -> i.value.code == view.viewModel.relation })
                        }

                        if (!view.viewModel.gender.isNullOrBlank()) {
                            // As with relation, a stored gender code that is missing from the
                            // loaded items makes first throw NoSuchElementException.
                            view.showPlan(genderItems.first { i -> i.value.code == view.viewModel.gender })
                        }
                    },
                    onError = errorDispatcher::dispatchError
                )
        )

        // Step 4 only when dependents are allowed and the plan is bought for oneself; otherwise
        // step 3.
        view.showStep(
            if (view.viewModel.allowDependents && !view.viewModel.onBehalfOf)
                4
            else
                3
        )

        // Runs at once, without waiting for the dictionaries: 3 when dependents are allowed,
        // otherwise 2.
        view.setProgress(
            if (view.viewModel.allowDependents)
                3
            else
                2
        )
    }

    override fun dispose() = disposables.clear()

    override fun onResume() {
        view.showCancelDialog()
    }

    override fun getView(): BaseView {
        return view
    }

    /**
     * Stores the passed value as the beneficiary last name and clears the last-name error.
     */
    override fun showName(lastName: String) {
        view.viewModel.lastName = lastName

        view.clearLastNameError()

    }

    /**
     * Stores the value as the beneficiary birth date.
     */
    override fun showBirthDate(birthDate: LocalDate) {
        view.viewModel.birthDate = birthDate

        view.showError()

    }

    /**
     * Each rule block calls its own view method on failure. A failed gender check calls
     * hideProgress, and a failed middle-name check calls showProgress. The routing sits in the ok
     * block.
     */
    override fun hideOptions() {

        validate {
            notNullAndBlank(view.viewModel.firstName) {
                rules(StringNotBlank) {
                    fail { view.showFirstNameError() }
                }
            }

            notNullAndBlank(view.viewModel.lastName) {
                rules(StringNotBlank) {
                    fail { view.showLastNameError() }
                }
            }

            // DateInPast rejects a birth date that is not before today.
            notNullAndBlank(view.viewModel.birthDate) {
                rules(DateInPast) {
                    fail { view.showBirthDateError() }
                }
            }

            notNullAndBlank(view.viewModel.gender) {
                rules(NotNull()) {
                    fail { view.hideProgress() }
                }
            }

            notNullAndBlank(view.viewModel.relation) {
                rules(StringNotBlank) {
                    fail { view.showRelationshipError() }
                }
            }

            // For example, after setLoading(true) a blank middle name passes, because this whole
            // check is skipped.
            if (middleNameRequired) {
                notNullAndBlank(view.viewModel.middleName) {
                    rules(StringNotNullAndBlank) {
                        fail { view.showProgress() }
                    }
                }
            }

            ok {
                // A plan bought for someone else goes on to payment details as a one-time payment;
                // otherwise to the regular payment screen.
                if (view.viewModel.onBehalfOf)
                    // insuranceModel must be set, or !! throws before navigation.
                    view.showPaymentDetails(
                        view.viewModel.insuranceModel!!,
                        InsurancePaymentType.ONE_TIME
                    )
                else
                    view.showHome()

            }
        }

    }

    override fun showOptions(item: CriteriaFilter<DictionaryModel>?) {
        // A null item or a null value stores an empty string. hideOptions then reports it as a
        // missing relationship, and onStart skips reselecting it because its length is 0.
        view.viewModel.relation = item?.value?.code ?: ""
        view.clearRelationshipError()
    }

    override fun showAddresses(item: CriteriaFilter<DictionaryModel>?) {
        // Unlike relation, a cleared gender is stored as null, which hideOptions rejects with
        // NotNull.
        view.viewModel.gender = item?.value?.code
        view.clearGenderError()
    }

    override fun showEmail(firstName: String) {
        // Stores the value as the beneficiary first name.
        view.viewModel.firstName = firstName
        view.clearFirstNameError()
    }

    override fun showPhone(middleName: String) {
        // normalizeName is applied before storing, so the stored middle name can differ from the
        // typed text.
        view.viewModel.middleName = middleName.normalizeName()

        view.showPaymentPending()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        // The OTP text is parsed as a PayInsuranceResponse JSON body. Gson returns null for empty
        // input, and then the safe calls yield null and !! throws, as it also does when output or
        // operationId is absent.
        val orb = Gson().fromJson(otpResult.text, PayInsuranceResponse::class.java)
        val id = orb?.output?.operationId!!

        view.showDetails(view.viewModel.insuranceModel!!, id)
    }
}
