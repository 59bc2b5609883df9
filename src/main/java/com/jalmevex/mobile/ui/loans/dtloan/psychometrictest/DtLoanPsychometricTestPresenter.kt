/*
 * Drives a loan questionnaire screen. It requests the first question and renders each one by its
 * type. It then stores the answer the view reports, submits it and renders the next question the
 * server returns, until the last one, which is sent with an empty value. The current question's
 * id, type, answer and last-question flag are mutable fields shared by the start, submit and
 * render steps, so a submit works only after a question has loaded. The presenter also fetches
 * loan print documents once their print status is completed, disburses the loan with optional
 * confirmation, and keeps every subscription in one composite.
 */
package com.jalmevex.mobile.ui.loans.dtloan.psychometrictest

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.LoanPrintStatus
import com.jalmevex.networkingmodel.customer.loans.LoanPrintType
import com.jalmevex.networkingmodel.customer.loans.PercentageAnswerRequest
import com.jalmevex.networkingmodel.customer.loans.QuestionnaireOptions
import com.jalmevex.networkingmodel.customer.loans.QuestionnaireResponse
import com.jalmevex.networkingmodel.customer.loans.QuestionnaireType
import com.jalmevex.networkingmodel.customer.loans.SubmitQuestionnaireRequest
import com.jalmevex.networkingmodel.customer.loans.SubmitQuestionnaireType
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.util.concurrent.TimeUnit
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.GetLoanPrintUseCase
import unnamed.LoanDocumentsView
import unnamed.LoanPrintRepository
import unnamed.LoanQuestionnaireView
import unnamed.LosLoanStatusSource
import unnamed.LosServiceHolder
import unnamed.SubmitQuestionnaireUseCase
import unnamed.OrderNoComparator
import unnamed.PercentageQuestionnaireModel
import unnamed.PreApprovedLoanMapper
import unnamed.PsychometricPrintMapper
import unnamed.PsychometricTestConsumer
import unnamed.PsychometricTestRunnable
import unnamed.PsychometricTestStopRunnable
import unnamed.QuestionnaireOptionComparator
import unnamed.RxSchedulers
import unnamed.ValueBundle
import unnamed.applyCompletableSchedulers
import unnamed.applyObservableSchedulers
import unnamed.applySingleSchedulers
import unnamed.showConfirmation

/**
 * Implements LoanDocumentsView, so the view reaches the questionnaire, submit, print and
 * disbursement actions through the callbacks overridden below.
 */
class DtLoanPsychometricTestPresenter(
    val view: LoanQuestionnaireView,
    private val rxSchedulers: RxSchedulers,
    private val startQuestionnaireUseCase: LosServiceHolder,
    private val submitQuestionnaireUseCase: SubmitQuestionnaireUseCase,
    private val getPreApprovedLoanDetailsUseCase: PreApprovedLoanMapper,
    val getLoanPrintUseCase: GetLoanPrintUseCase,
    private val disburseDtLoanUseCase: LosLoanStatusSource,
    private val submitLastQuestionUseCase: LosServiceHolder,
    private val getLoanPrintStatusUseCase: LoanPrintRepository
) : BaseOtpPresenter(view), LoanDocumentsView {

    /**
     * Id of the question on screen; replaced by every start or submit response and required
     * non-null by showNoDocuments.
     */
    private var questionnaireId: Long? = null
    /**
     * Type of the question on screen; it picks both how the question is rendered and which submit
     * payload type it is sent with.
     */
    private var questionnaireType: QuestionnaireType? = null
    /**
     * Taps counted for an impulsiveness question, from 0 up to 10; the timer running out also sets
     * it to 10.
     */
    private var impulsivenessCount = 0
    /**
     * Handle of the running impulsiveness countdown, kept so it can be removed, and with that
     * disposed, from the composite when a new question starts or the count reaches 10.
     */
    private var impulsivenessTimer: Disposable? = null
    /**
     * Set from each submit response; when true, the next submit goes through submitLastQuestion
     * instead of submitQuestionnaire.
     */
    private var isLastQuestion = false

    @Suppress("CanBeParameter", "MemberVisibilityCanBePrivate")
    private val errorDispatcher = ErrorDispatcher(view)

    private val disposables = CompositeDisposable()

    /**
     * Answer for the current question: an option code for single choice, or a list of
     * PercentageAnswerRequest for percentage; it must be non-null for a submit that is not the
     * last.
     */
    private var answerValue: Any? = null

    companion object {

        /**
         * Declared as an extension on the presenter inside the companion so it can read and write
         * the presenter's private fields; SINGLE_CHOICE and PERCENTAGE require non-null options.
         */
        private fun DtLoanPsychometricTestPresenter.applyQuestionnaireContent(
            type: QuestionnaireType,
            options: List<QuestionnaireOptions>?
        ) {
            when (type) {
                QuestionnaireType.SINGLE_CHOICE -> view.showOptions(options!!)
                QuestionnaireType.IMPULSIVENESS -> {
                    // After the countdown the answer counts as complete
                    impulsivenessTimer?.let { disposables.remove(it) }
                    impulsivenessCount = 0
                    // Each impulsiveness question gets a fresh five-second timer; on completion
                    // the count jumps to 10 and view.showLoading runs directly, without going
                    // through the counting branch.
                    disposables += Observable.timer(5000, TimeUnit.MILLISECONDS)
                        .applyObservableSchedulers(rxSchedulers)
                        .subscribeBy(
                            onComplete = {
                                impulsivenessCount = 10
                                view.showLoading()
                            }
                        ).also { impulsivenessTimer = it }
                    view.clearFocus()
                    view.hideProgress()
                }
                QuestionnaireType.PERCENTAGE -> {
                    // Every option starts at share 0, so showDocuments keeps clearing focus until
                    // the user's shares add up to 100.
                    view.showQuestions(options!!.map { o ->
                        PercentageQuestionnaireModel(o.orderNo, o.code, 0, o.name, o.description)
                    })
                    view.clearFocus()
                }
            }
        }

        /**
         * Example: position 3, total 12 and name Habits give "3/12 Habits".
         */
        private fun formatQuestionnaireHeader(response: QuestionnaireResponse): String {
            return "${response.position}/${response.totalNumberOfQuestions} ${response.name}"
        }

    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        view.showContent()
    }

    /**
     * Counts impulsiveness taps: each call below 10 reports view.showSubmitSuccess and increments
     * the count, and the call that makes it 10 also removes the timer and calls view.showLoading.
     * Example: after nine taps the count is 9, and the tenth tap raises it to 10, so both branches
     * run. Once the count is at 10, each further call only repeats view.showLoading.
     */
    override fun showLoading() {
        if (impulsivenessCount < 10) {
            view.showSubmitSuccess()
            impulsivenessCount++
        }
        if (impulsivenessCount == 10) {
            impulsivenessTimer?.let { disposables.remove(it) }
            view.showLoading()
        }
    }

    /**
     * Stores the percentage answer on every change, converting each share to Double, then checks
     * the sum. Shares 40, 35 and 25 total 100 and call view.showLoading; 40 and 35 total 75 and
     * call view.clearFocus. The stored answer is kept either way.
     */
    override fun showDocuments(options: List<PercentageQuestionnaireModel>) {
        val answer = options.map {
            PercentageAnswerRequest(it.code, it.share.toDouble())
        }
        answerValue = answer
        val totalShare = options.sumBy { it.share }
        if (totalShare == 100) {
            val view = view
            view.showLoading()
        } else {
            view.clearFocus()
        }
    }

    /**
     * Submits the current answer; the !! checks throw if no question has loaded, so this relies on
     * showProgress having succeeded first.
     */
    override fun showNoDocuments() {
        if (isLastQuestion) {
            // The last question is sent with an empty value whatever answerValue holds, and its
            // completion leads to view.showDatePicker instead of a new question.
            disposables += submitLastQuestionUseCase.losService.submitLastQuestion(
                loanId = view.model.id,
                submitQuestionnaireRequest = SubmitQuestionnaireRequest(
                    questionId = questionnaireId!!,
                    type = questionnaireType!!.toSubmitType(),
                    value = ""
                )
            )
                .applyCompletableSchedulers(rxSchedulers)
                .doOnSubscribe { view.hideKeyboard() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                    onError = { errorDispatcher.dispatchError(it) },
                    onComplete = { view.showDatePicker() }
                )
        } else {
            // The response is the next question; it replaces id, type and answer before rendering,
            // and its last flag decides which branch the following submit takes.
            disposables += submitQuestionnaireUseCase.losService.submitQuestionnaire(
                loanId = view.model.id,
                submitQuestionnaireRequest = SubmitQuestionnaireRequest(
                    questionId = questionnaireId!!,
                    type = questionnaireType!!.toSubmitType(),
                    value = answerValue!!
                )
            )
                .applySingleSchedulers(rxSchedulers)
                .doOnSubscribe { view.hideKeyboard() }
                .doFinally { view.hideLoading() }
                .subscribeBy(
                    onError = { errorDispatcher.dispatchError(it) },
                    onSuccess = { response ->
                        questionnaireId = null
                        questionnaireType = null
                        answerValue = null
                        questionnaireId = response.id
                        questionnaireType = response.type
                        val options = response.options?.sortedWith(QuestionnaireOptionComparator())
                        applyQuestionnaireContent(questionnaireType!!, options)
                        isLastQuestion = response.last
                        view.showMessage18(formatQuestionnaireHeader(response))
                        if (questionnaireType === QuestionnaireType.SINGLE_CHOICE) {
                            // Single choice preselects the first sorted option, so a submit
                            // without a selection sends that code; showMessage overwrites it when
                            // the user picks another.
                            answerValue = options!!.first().code
                        }
                    })
        }
    }

    /**
     * Requests the disclosure statement print.
     */
    override fun navigateBack() {
        downloadPdfDocument(LoanPrintType.DISCLOSURE_STATEMENT)
    }

    /**
     * Records the option code the view reports as the current answer.
     */
    override fun showMessage(code: String) {
        answerValue = code
    }

    /**
     * Exhaustive when over the three question types, so adding a type requires a branch here.
     */
    fun QuestionnaireType.toSubmitType(): SubmitQuestionnaireType {
        return when (this) {
            QuestionnaireType.SINGLE_CHOICE -> SubmitQuestionnaireType.SingleChoiceExecutionPayload
            QuestionnaireType.PERCENTAGE -> SubmitQuestionnaireType.PercentageExecutionPayload
            QuestionnaireType.IMPULSIVENESS -> SubmitQuestionnaireType.ImpulsivenessExecutionPayload
        }
    }

    /**
     * Starts the questionnaire for view.model.id and renders the first question; here options are
     * sorted with OrderNoComparator, while later questions use QuestionnaireOptionComparator.
     */
    override fun showProgress() {
        // The screen view is reported before the first question is requested.
        view.showEmptyQuestions()
        disposables += startQuestionnaireUseCase.losService.startQuestionnaire(view.model.id)
            .applySingleSchedulers(rxSchedulers)
            .doOnSubscribe(PsychometricTestConsumer(this))
            .doFinally(PsychometricTestStopRunnable(this))
            .subscribeBy(
                onError = { errorDispatcher.dispatchError(it) },
                onSuccess = { response ->
                    questionnaireId = response.id
                    questionnaireType = response.type
                    val options = response.options?.sortedWith(OrderNoComparator())
                    applyQuestionnaireContent(questionnaireType!!, options)
                    view.showMessage18(formatQuestionnaireHeader(response))
                    if (questionnaireType === QuestionnaireType.SINGLE_CHOICE) {
                        // Same first-option preselect as after a submit.
                        answerValue = options!!.first().code
                    }
                })
    }

    /**
     * Hands the same view to BaseOtpPresenter as its OTP view.
     */
    override val baseView: BaseOtpView get() = view

    /**
     * Works in two steps. It first fetches the pre-approved loan, whose loanId must be non-null,
     * and asks for the print status of printType. Only COMPLETED leads to fetching the loan again
     * and mapping it to the document passed to view.showDocument; any other status calls
     * view.showSubmitError. Errors in either step go to the error dispatcher.
     */
    fun downloadPdfDocument(printType: LoanPrintType) {
        disposables += getPreApprovedLoanDetailsUseCase.fetchPreApprovedLoan()
            .flatMap { getLoanPrintStatusUseCase.getLoanPrintStatus(it.loanId!!, printType) }
            .applySingleSchedulers(rxSchedulers)
            .doOnSubscribe { view.hideKeyboard() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.dispatchError(it) },
                onSuccess = { status ->
                    when (status) {
                        LoanPrintStatus.COMPLETED -> {
                            // The inner subscription is added to the same composite from inside
                            // the outer callback, so clearing the composite stops it too.
                            disposables += getPreApprovedLoanDetailsUseCase.fetchPreApprovedLoan()
                                .flatMap(PsychometricPrintMapper(this, printType))
                                .applySingleSchedulers(rxSchedulers)
                                .doOnSubscribe(PsychometricTestConsumer(this))
                                .doFinally(PsychometricTestRunnable(this))
                                .subscribeBy(onError = {
                                    errorDispatcher.dispatchError(it)
                                }, onSuccess = {
                                    view.showDocument(it)
                                })
                        }
                        else -> view.showSubmitError()
                    }
                }
            )
    }

    /**
     * Requests the promissory note print.
     */
    override fun showError() {
        downloadPdfDocument(LoanPrintType.PROMISSORY_NOTE)
    }

    /**
     * Disburses the loan for view.model.id. When the response requires confirmation, its command
     * id, payload and recipient go to showConfirmation; otherwise view.showContent runs, as it
     * does after OTP success.
     */
    override fun hideLoading() {
        disposables += disburseDtLoanUseCase.losService.disburseDtLoan(view.model.id)
            .applySingleSchedulers(rxSchedulers)
            .doOnSubscribe { view.hideKeyboard() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onError = { errorDispatcher.dispatchError(it) },
                onSuccess = { response ->
                    if (response.confirmationRequired) {
                        view.showConfirmation(response.commandId, response.payload, response.confirmationRecipient)
                    } else {
                        view.showContent()
                    }
                }
            )
    }

    // clear, not dispose, so the questionnaire can start again when the view comes back.
    override fun dispose() = disposables.clear()
}
