/*
 * Collects the email, mobile number and income for a loan application into the view's
 * activityViewModel, validates them and sends them to the loan service. getUserDetails pre-fills
 * email and income from the stored customer details and records the primary mobile number.
 * onNextClicked needs that number for its duplicate check, so the fetch must succeed first.
 * updateUserCustomerDetails normalises the mobile number, posts the update, and then either passes
 * the returned command to showConfirmation or finishes the form the same way onOtpSuccess does.
 * Every subscription goes into one CompositeDisposable that dispose clears.
 */
package com.jalmevex.mobile.ui.loans.dtloan.personaldetails

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.UpdateCustomerDataRequest
import com.jalmevex.uicomponents.validation.StringEmailFormat
import com.jalmevex.uicomponents.validation.StringNotBlank
import com.google.i18n.phonenumbers.PhoneNumberUtil
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.CurrencyAmountParser
import unnamed.CurrencyFormatter
import unnamed.CustomerDetailsRepository
import unnamed.Filter
import unnamed.LoanFormView
import unnamed.OtpResult
import unnamed.PersonalDetailsPresenterContract
import unnamed.RxSchedulers
import unnamed.LosServiceHolder
import unnamed.applySchedulers
import unnamed.showConfirmation
import unnamed.validate

class DtLoanPersonalDetailsPresenter(
    val view: LoanFormView,
    private val rxSchedulers: RxSchedulers,
    private val getCustomerDetails: CustomerDetailsRepository,
    private val currencyFormatter: CurrencyFormatter,
    private val decimalToDoubleParser: CurrencyAmountParser,
    private val updateCustomerDataUseCase: LosServiceHolder
) : BaseOtpPresenter(view), PersonalDetailsPresenterContract {

    override val baseView: BaseOtpView get() = view

    private val disposables = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)
    /**
     * Assigned only in the getUserDetails success handler. If onNextClicked runs before that fetch
     * succeeds, reading it throws UninitializedPropertyAccessException.
     */
    private lateinit var primaryNumber: String

    override fun onMobileNumberChanged(mobileNumber: String) {
        view.showSuccess()
        view.activityViewModel.mobileNumber = mobileNumber
    }

    override fun onEmailChanged(email: String) {
        view.showProgress()
        view.showReview()
        view.activityViewModel.email = email
    }

    override fun onIncomeChanged(income: String) {
        view.showSubmitButton()
        view.activityViewModel.income = decimalToDoubleParser.parseAmount(income)
    }

    override fun onNextClicked() {
        // Each field gets its own error handler, so a failing email, mobile number or income
        // triggers a different view reaction. onValid is given the current email.
        validate {
            field(view.activityViewModel.email) {
                check(
                    StringNotBlank.instance, StringEmailFormat.instance
                ) {
                    onError {
                        view.showCategoryPicker()
                    }
                }
            }
            field(view.activityViewModel.mobileNumber) {
                check(PhoneNumberNotPrimary(primaryNumber)) {
                    onError {
                        view.showTermsDialog()
                    }
                }
            }
            field(view.activityViewModel.income) {
                // A null income fails, so an amount the parser could not turn into a number is
                // rejected. For example, 0.0 passes and -1.0 fails.
                check(NullableDoubleGreaterOrEqualThan(0.0)) {
                    onError {
                        view.showCancelDialog()
                    }
                }
            }
            onValid {
                view.showMessage17(view.activityViewModel.email)
            }
        }
    }

    override fun getUserDetails() {
        getCustomerDetails.fetchDetails()
            .applySchedulers(rxSchedulers)
            .doOnSuccess {
                // doOnSuccess runs before the subscriber's onSuccess, so the view reacts first and
                // only then receives the pre-filled values.
                view.showRetry()
            }
            .doFinally(view::hideLoading)
            .subscribeBy(
                onSuccess = {
                    it.email?.let {
                        view.activityViewModel.email = it
                        view.showNameError(it)
                    }
                    it.income?.let {
                        view.activityViewModel.income = it
                        view.showAmountError(currencyFormatter.formatCurrency(it))
                    }
                    primaryNumber = it.mobileNo
                }, onError = errorDispatcher::dispatchError
            ).addTo(disposables)
    }

    override fun onOtpSuccess(otpResult: OtpResult) {
        view.clearForm()
        view.showDatePicker()
    }

    override fun updateUserCustomerDetails() {
        val phoneUtils = PhoneNumberUtil.getInstance()
        // A blank entry is sent as null. Anything else is parsed with "PH" as the default region
        // and formatted to E.164, so "0917 123 4567" is sent as "+639171234567".
        val mobileNo = if (view.activityViewModel.mobileNumber.isBlank()) null else {
            val phoneNumber = phoneUtils.parse(view.activityViewModel.mobileNumber, "PH")
            phoneUtils.format(phoneNumber, PhoneNumberUtil.PhoneNumberFormat.E164)
        }
        // The request uses income with !!, so income must already be set in activityViewModel. A
        // null value throws NullPointerException before any request is made.
        updateCustomerDataUseCase.losService.updateCustomerData(
            UpdateCustomerDataRequest(
                mobileNo,
                view.activityViewModel.email,
                view.activityViewModel.income!!
            )
        )
            .applySchedulers(rxSchedulers)
            .doOnSuccess {
                view.showRetry()
            }
            .doFinally(view::hideLoading)
            .subscribeBy(
                onSuccess = {
                    if (it.confirmationRequired) {
                        // The server asks for a further confirmation step, so its command id,
                        // payload and recipient details are passed on. When no confirmation is
                        // needed, the form finishes immediately, the same way onOtpSuccess does.
                        view.showConfirmation(
                            it.commandId,
                            it.payload,
                            it.confirmationRecipient,
                            it.confirmationRecipientType
                        )
                    } else {
                        view.clearForm()
                        view.showDatePicker()
                    }
                }, onError = errorDispatcher::dispatchError
            ).addTo(disposables)
    }

    override fun dispose() {
        // Cancels in-flight requests; the CompositeDisposable stays usable for later subscriptions.
        disposables.clear()
    }

    private companion object {

        /**
         * Both numbers are normalised to E.164 with the "PH" default region before comparing, so
         * different spellings of the same number still match. "09171234567" and "+63 917 123 4567"
         * compare equal and fail the check. If the primary number itself cannot be parsed, the
         * catch block decides the result from the entered number alone.
         */
        class PhoneNumberNotPrimary(
            primaryNumber: String
        ) : Filter<String>(filter = {
            try {
                val phoneUtils = PhoneNumberUtil.getInstance()
                val phoneNumber = phoneUtils.parse(primaryNumber, "PH")
                val primaryFormatted = phoneUtils.format(
                    phoneNumber,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
                val secondaryNumber = phoneUtils.parse(it, "PH")
                val secondaryFormatted = phoneUtils.format(
                    secondaryNumber,
                    PhoneNumberUtil.PhoneNumberFormat.E164
                )
                primaryFormatted != secondaryFormatted
            } catch (e: Exception) {
                // Blank input, or an entered number that still parses on its own, passes; an
                // entered number that cannot be parsed fails the check.
                it.isBlank() || runCatching { PhoneNumberUtil.getInstance().parse(it, "PH") }.isSuccess
            }
        })

        /**
         * Null is rejected outright. Otherwise the value passes when it is at least the given
         * bound, and the bound itself is allowed.
         */
        class NullableDoubleGreaterOrEqualThan(value: Double) : Filter<Double?>({
            it != null && it >= value
        })
    }
}
