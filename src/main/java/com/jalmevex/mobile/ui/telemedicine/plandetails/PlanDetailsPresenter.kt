/*
 * Runs a telemedicine plan details screen, reading the chosen plan from the view's form state and
 * reacting to view callbacks. showSuccess checks existing beneficiaries against the product list.
 * hideLoading shows either a web view or fetched site content, and it stores the plan that
 * onCancel and showError later use. onCancel requests a payment for the first account, then either
 * starts OTP verification or saves the reference number. All requests are held in one
 * CompositeDisposable, and showLoading clears it together with the pending ready action.
 */
package com.jalmevex.mobile.ui.telemedicine.plandetails

import com.jalmevex.mobile.domain.telemedicine.TelemedicineBuyForOption
import com.jalmevex.mobile.domain.telemedicine.TelemedicineDetailType
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.ApiError
import com.jalmevex.networkingmodel.telemedicine.PaymentInterval
import com.jalmevex.networkingmodel.telemedicine.TelemedicinePaymentResponse
import com.jalmevex.networkingmodel.telemedicine.TelemedicineStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.GlobalContext
import retrofit2.HttpException
import unnamed.AccountsRepository
import unnamed.BaseOtpPresenter
import unnamed.ConfirmationView2
import unnamed.FormStateView
import unnamed.JsonParser
import unnamed.PaymentIntervalView
import unnamed.ProspectApplicationsRepository
import unnamed.RxSchedulers
import unnamed.SiteRepository
import unnamed.TelemedicinePaymentInteractor
import unnamed.TelemedicinePlanModel
import unnamed.TelemedicineProductsRepository
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.showOtpVerification
import unnamed.koin

internal class PlanDetailsPresenter(
    private val view: FormStateView,
    private val rxSchedulers: RxSchedulers,
    private val buyTelemedicineUseCase: TelemedicinePaymentInteractor,
    private val accountRepository: AccountsRepository,
    private val getWebsiteContentUseCase: SiteRepository,
    private val getTelemedicineBuyForSelfUseCase: ProspectApplicationsRepository,
    private val getTelemedicineProductsUseCase: TelemedicineProductsRepository
) : BaseOtpPresenter(view), PaymentIntervalView {

    /**
     * Set by hideLoading and run on every refresh call until showLoading sets it back to null.
     */
    private var pendingViewReadyAction: (() -> Unit)? = null
    /**
     * Only hideLoading assigns this, so calling onCancel or showError before it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var plan: TelemedicinePlanModel

    private val disposables = CompositeDisposable()

    private val errorDispatcher: ErrorDispatcher = object : ErrorDispatcher(view) {
        override fun handleHttpError(error: HttpException) {
            val jsonParser = GlobalContext.get().koin.get<JsonParser>()
            // The when has only an else branch, so every parsed ApiError takes the same path.
            when (val apiError = jsonParser.fromJson(error.response()?.errorBody()?.string(), ApiError::class.java)) {
                else -> {
                    val errorMessage = translateServerError(apiError)
                    val errorCode = apiError.errorCode
                    // INSUFFICIENT_FUNDS is shown as a warning, and any other code is shown as a
                    // plain message.
                    when (errorCode) {
                        "INSUFFICIENT_FUNDS" -> {
                            view.showWarning(errorMessage)
                        }
                        else -> view.showMessage(errorMessage)
                    }
                }
            }
        }
    }

    override fun showSuccess() {
        // Both requests must succeed for onSuccess to run with a pair: first the beneficiaries,
        // second the products. If either one fails, only onError runs.
        disposables += Singles.zip(getTelemedicineBuyForSelfUseCase.run(), getTelemedicineProductsUseCase.getTelemedicineProducts())
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .doFinally { view.hideProgress() }
            .subscribeBy(onError = {
                errorDispatcher.handleError(it)
            }, onSuccess = {
                val currentTelemedicinePlanId = view.getFormState().telemedicinePlanModel?.id!!
                val targetTelemedicine =
                    it.second.find { telemedicine -> telemedicine.id == currentTelemedicinePlanId }
                val currentBeneficiaries = it.first.filter {
                    // If no product matches the plan id, targetTelemedicine is null and this
                    // filter keeps nothing, so the else branch below runs.
                    targetTelemedicine != null && it.telemedicineProductId == targetTelemedicine.id
                }
                if (currentBeneficiaries.any { it.status == TelemedicineStatus.ACTIVE || it.status == TelemedicineStatus.CANCELLED }) {
                    view.showSuccess()
                } else {
                    view.getFormState().buyForOption = TelemedicineBuyForOption.FOR_SELF
                    view.showLoading()
                }
            })
    }

    /**
     * first throws NoSuchElementException when the plan has no payment option for this interval.
     */
    override fun getAmountForInterval(paymentInterval: PaymentInterval): Double {
        return view.getFormState()
            .telemedicinePlanModel!!
            .run { paymentOptions.first { it.paymentInterval == paymentInterval } }
            .amount
    }

    override val baseView get() = view

    override fun hideLoading() {
        plan = view.getFormState().telemedicinePlanModel!!
        // In the web-view case the action set below will call hideProgress on refresh. In the
        // other case the page content is loaded by a fixed key.
        if (plan.showWebView) {
            view.hideLoading()
            view.showProgress()
        } else {
            view.showRetry()
            disposables += getWebsiteContentUseCase.getSite("TELEMEDICINE_RURALNET_BENEFITS")
                .applySchedulers(rxSchedulers)
                .subscribeBy(onError = {
                    errorDispatcher.handleError(it)
                }, onSuccess = {
                    view.showTitle(it)
                })
        }
        // Runs on both branches, right after the request above is started.
        view.showFormErrors()
        pendingViewReadyAction = {
            view.hideProgress()
        }
    }

    override fun showLoading() {
        pendingViewReadyAction = null
        // Clearing cancels in-flight requests but keeps the container usable for later additions.
        disposables.clear()
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // If parsing gives null or has no output, the safe-call chain yields null, and toString
        // stores the text "null".
        view.getFormState().code =
            JsonParser().fromJson(otpResult.text, TelemedicinePaymentResponse::class.java)?.output?.referenceNumber.toString()
        view.showError()
    }

    override fun onBack() {
        view.clearErrors()
    }

    override fun onContinue() {
        // Only the IDOC detail type leads to showNoResults; every other type dismisses.
        if (view.getFormState().telemedicinePlanModel!!.detailType == TelemedicineDetailType.IDOC) {
            view.showNoResults()
        } else {
            view.dismiss()
        }
    }

    override fun onCancel() {
        disposables += accountRepository.getFirstAccount()
            .flatMap { buyTelemedicineUseCase.getTelemedicinePayment(it.id, plan) }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe {
                view.showProgress()
            }.doFinally {
                view.hideProgress()
            }.subscribeBy(onError = {
                errorDispatcher.handleError(it)
            }, onSuccess = {
                if (it.confirmationRequired) {
                    view.showOtpVerification(it.commandId, it.payload, it.confirmationRecipient)
                } else {
                    view.getFormState().code = it.output?.referenceNumber.toString()
                    view.showError()
                }
            })
    }

    override fun showError() {
        // Throws NullPointerException if the plan has no terms URL.
        view.openUrl(plan.termsAndConditionsUrl!!)
    }

    override fun showEmptyState() {
        // This is the counterpart of the FOR_SELF value set in showSuccess.
        view.getFormState().buyForOption = TelemedicineBuyForOption.ON_BEHALF_OF
        view.navigateNext()
    }

    override fun refresh() {
        pendingViewReadyAction?.invoke()
    }
}
