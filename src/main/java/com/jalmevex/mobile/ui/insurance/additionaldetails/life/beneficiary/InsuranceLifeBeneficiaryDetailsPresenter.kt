package com.jalmevex.mobile.ui.insurance.additionaldetails.life.beneficiary

import com.jalmevex.mobile.domain.application.AddressType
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

import unnamed.Single
import io.reactivex.disposables.CompositeDisposable
import unnamed.BiFunction
import io.reactivex.rxkotlin.subscribeBy

import org.joda.time.LocalDate

import unnamed.BasePresenter
import unnamed.BaseView
import unnamed.BeneficiaryDetailsPresenter
import unnamed.CriteriaFilter
import unnamed.DictionaryModel
import unnamed.GetGenderUseCase
import unnamed.GetSunlifeRelationshipTypesUseCase
import unnamed.InsuranceView
import unnamed.OtpResult
import unnamed.PayLifeInsuranceOnBehalfOfUseCase
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.i77
import unnamed.normalizeName
import unnamed.toIsoDateString
import unnamed.validate

class InsuranceLifeBeneficiaryDetailsPresenter(
    private val view: InsuranceView,
    private val rxSchedulers: RxSchedulers,
    private val getGenderUseCase: GetGenderUseCase,
    private val getSunlifeRelationshipTypes: GetSunlifeRelationshipTypesUseCase,
    private val payLifeInsuranceOnBehalfOfUseCase: PayLifeInsuranceOnBehalfOfUseCase
) : BasePresenter(view), BeneficiaryDetailsPresenter {

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    private var middleNameRequired: Boolean = true;

    private val genderItems: MutableList<CriteriaFilter<DictionaryModel>> = mutableListOf()
    private val relationshipItems: MutableList<CriteriaFilter<DictionaryModel>> = mutableListOf()

    override fun setLoading(loading: Boolean) {
        // The middle-name rule is the inverse of the loading flag, so setLoading(true) turns off
        // the middle-name check in hideOptions.
        middleNameRequired = !loading

        if (loading) {
            view.showPaymentPending()
            // Clearing the stored middle name here means a value typed earlier is not sent in
            // BeneficiaryDetails once the field is no longer required.
            view.presenterState.middleName = ""
        } else{
            view.showNoNetwork()
        }
    }

    override fun navigateHome() {
        // The payment type is set to ONE_TIME before the request is built.
        view.presenterState.paymentType = InsurancePaymentType.ONE_TIME

        // The !! calls here throw if the model, the on-behalf birth date, cooling-off period, next
        // payment amount or beneficiary gender is null.
        val insuranceId = view.presenterState.model?.id!!
        val address = InsuranceAddress(
            view.presenterState.address.provinceId,
            view.presenterState.address.cityId,
            view.presenterState.address.barangay,
            view.presenterState.address.street,
            view.presenterState.address.houseNumber,
            view.presenterState.address.subdivision,
            view.presenterState.address.postalCode,
            addressType = AddressType.PRESENT.name,
            addressOwnership = AddressOwnership.OWNED.name
        )
        val lifeInsuranceOnBehalfOfDetails = LifeInsuranceOnBehalfOfDetails(
            address,
            view.presenterState.onBehalfOf.birthDate?.toIsoDateString()!!,
            view.presenterState.onBehalfOf.firstName,
            view.presenterState.onBehalfOf.middleName,
            view.presenterState.onBehalfOf.lastName,
            view.presenterState.onBehalfOf.email,
            view.presenterState.onBehalfOf.mobile,
            view.presenterState.onBehalfOf.coolingOffPeriod!!,
            view.presenterState.onBehalfOf.nextPaymentAmount!!
        )
        val beneficiaryDetails = BeneficiaryDetails(
            view.presenterState.birthDate.toIsoDateString(),
            view.presenterState.firstName,
            view.presenterState.gender!!,
            view.presenterState.lastName,
            view.presenterState.middleName,
            view.presenterState.relation
        )

        // The default account is fetched first; the payment runs only after it resolves, through
        // flatMap.
        disposables.add(payLifeInsuranceOnBehalfOfUseCase.accountRepository
            .getDefaultAccount()
            .flatMap {
                payLifeInsuranceOnBehalfOfUseCase.execute(
                    it,
                    insuranceId,
                    beneficiaryDetails,
                    lifeInsuranceOnBehalfOfDetails
                )
            }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(
                onError = {
                    errorDispatcher.dispatchError(it)
                },
                onSuccess = {
                    if (it.confirmationRequired) {
                        // When confirmation is required, no operation id is read here;
                        // onOtpSuccess reads it from the OTP result text.
                        view.showConfirmation(
                            it.commandId,
                            it.payload,
                            it.confirmationRecipient
                        )
                    } else {
                        // Without a confirmation step the response must carry output, or !!
                        // throws.
                        val operationId = it.output!!.operationId
                        view.showDetails(view.presenterState.model!!, operationId)
                    }
                }
            ))

    }


    override fun onStart() {
        // zip emits only after both dictionaries load; if either fails, neither list is filled and
        // the error is dispatched.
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
                .doOnSubscribe { view.showProgress() }
                .doFinally { view.hideProgress() }
                .subscribeBy(
                    onSuccess = {
                        val genders = it.first
                        val relationships = it.second

                        genderItems.addAll(genders.map {
                            // The whole DictionaryModel is kept as the value so a selection can
                            // later be matched by value.code.
                            CriteriaFilter(it.name, it.value, it)
                        })

                        relationshipItems.addAll(relationships.map {
                            CriteriaFilter(it.name, it.value, it)
                        })

                        view.showPlans(genderItems)
                        view.showPlanList(relationshipItems)
                    },
                    onError = errorDispatcher::dispatchError
                )
        )

        // Step 4 only when dependents are allowed and the plan is not refundable; otherwise step
        // 3.
        view.showStep(
            if (view.presenterState.allowDependents && !view.presenterState.isRefundable)
                4
            else
                3
        )

        // Progress is 3 with dependents allowed, 2 without.
        view.setProgress(
            if (view.presenterState.allowDependents)
                3
            else
                2
        )

        // An empty relation means nothing is selected; showOptions stores "" rather than null for
        // a cleared choice.
        if (view.presenterState.relation.length > 0) {
            // first throws NoSuchElementException when no loaded item has the stored code, so the
            // stored relation must be among the items already in relationshipItems.
            view.showSelectedPlan(relationshipItems.first { i -> i.value.code == view.presenterState.relation })
        }

        // Gender uses null for "not selected", unlike relation, so blank and null are both
        // skipped.
        if (!view.presenterState.gender.isNullOrBlank()) {
            // Same rule as the relation lookup: the stored gender code must match a loaded item,
            // or first throws.
            view.showPlan(genderItems.first { i -> i.value.code == view.presenterState.gender })
        }
    }

    override fun onResume() {
        view.showContent()
    }

    override fun getView(): BaseView {
        return view
    }

    override fun showName(lastName: String) {
        view.presenterState.lastName = lastName

        view.hideLastNameError()

    }

    override fun showBirthDate(birthDate: LocalDate) {
        view.presenterState.birthDate = birthDate

        view.hideBirthDateError()

    }

    override fun hideOptions() {

        validate {
            notNullAndBlank(view.presenterState.firstName) {
                rules(StringNotBlank) {
                    fail { view.showRetry() }
                }
            }

            notNullAndBlank(view.presenterState.lastName) {
                rules(StringNotBlank) {
                    fail { view.showLastNameError() }
                }
            }

            notNullAndBlank(view.presenterState.birthDate) {
                rules(DateInPast) {
                    fail { view.showEmptyState() }
                }
            }

            notNullAndBlank(view.presenterState.gender) {
                rules(NotNull()) {
                    fail { view.hideKeyboard() }
                }
            }

            notNullAndBlank(view.presenterState.relation) {
                rules(StringNotBlank) {
                    fail { view.showRelationError() }
                }
            }

            // The middle name is checked only while middleNameRequired is true.
            if (middleNameRequired) {
                notNullAndBlank(view.presenterState.middleName) {
                    rules(StringNotNullAndBlank) {
                        fail { view.showMiddleNameError() }
                    }
                }
            }

            ok {
                // A refundable plan goes on to payment details as a one-time payment; otherwise
                // showSuccess is called.
                if (view.presenterState.isRefundable)
                    view.showPaymentDetails(
                        view.presenterState.model!!,
                        InsurancePaymentType.ONE_TIME
                    )
                else
                    view.showSuccess()

            }
        }

    }

    override fun showOptions(item: CriteriaFilter<DictionaryModel>?) {
        // A null selection is stored as "" so relation is never null.
        view.presenterState.relation = item?.value?.code ?: ""
        view.showError()
    }

    override fun showAddresses(item: CriteriaFilter<DictionaryModel>?) {
        view.presenterState.gender = item?.value?.code
        view.hideGenderError()
    }

    override fun showEmail(firstName: String) {
        view.presenterState.firstName = firstName
        view.hideFirstNameError()
    }

    override fun showPhone(middleName: String) {
        // Only the middle name is normalized before storing; first and last names are kept as
        // entered.
        view.presenterState.middleName = middleName.normalizeName()

        view.showCancelDialog()
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        val orb = i77().b(otpResult.text, PayInsuranceResponse::class.java)
        // The OTP text is parsed as PayInsuranceResponse; !! throws if output or operationId is
        // missing.
        val id = (orb as PayInsuranceResponse?)?.output?.operationId!!

        view.showDetails(view.presenterState.model!!, id)
    }
}
