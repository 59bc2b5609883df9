/*
 * Checks the MTCN in the view's form model against the partner's length limits and, if it passes,
 * sends it with the partner id for server validation. showMessage writes the MTCN into the form
 * model that dismiss reads, so it must run first. dismiss keeps its requests until dispose clears
 * them.
 */
package com.jalmevex.mobile.ui.remittance.mtcn

import com.jalmevex.mobile.domain.remittance.RemittanceInstructions
import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.remittance.ValidateMtcnRequest
import com.jalmevex.uicomponents.validation.StringLengthBetween
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import unnamed.MessageView
import unnamed.MtcnInputView
import unnamed.RxSchedulers
import unnamed.ValidateMtcnUseCase
import unnamed.applySchedulers
import unnamed.plusAssign
import unnamed.validate

/**
 * Interacts with view to validate MTCN and navigate further
 *
 * @property view View reference
 * @property rxSchedulers Schedulers for separating jobs
 * @property validateMtcnUseCase Mtcn validation use case
 */
class MtcnInputPresenter(
    val view: MtcnInputView, private val rxSchedulers: RxSchedulers,
    private val validateMtcnUseCase: ValidateMtcnUseCase
) : MessageView {
    /**
     * Holds running requests; clear cancels them but keeps the container usable for later calls.
     */
    private val compositeDisposable = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Only stores the text as the MTCN; nothing is displayed.
     */
    override fun showMessage(mtcn : String) {
        with(view) {
            getFormModel().mtcn = mtcn
        }
    }

    override fun dispose() = compositeDisposable.clear()

    override fun dismiss() {
        validate {
            input(view.getFormModel().mtcn) {
                // The !! operators throw if the partner model, its instructions or a limit is
                // null.
                val min = view.getFormModel().remittancePartnerModel?.instructions?.mtcnReferenceNumberMinLength!!
                val max = view.getFormModel().remittancePartnerModel?.instructions?.mtcnReferenceNumberMaxLength!!
                rules(StringLengthBetween(min, max)) {
                    // When the length check fails, partners with their own instructions see those
                    // instead of the generic length error.
                    if (view.getFormModel().remittancePartnerModel?.instructions is RemittanceInstructions.PartnerRemittanceInstructions) {
                        onInvalid { view.showPartnerInstructions() }
                    } else {
                        // Limits are read again from the form model when the message is shown
                        onInvalid {
                            view.showMtcnLengthError()
                        }
                    }
                }
            }
            onValid {
                // Progress shows on subscribe and hides in doFinally after success or error;
                // completion moves to receiver information.
                val observable = validateMtcnUseCase
                    .repository.validateMtcn(ValidateMtcnRequest(view.getFormModel().remittancePartnerModel?.id!!, view.getFormModel().mtcn))
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe { view.showProgress() }
                    .doFinally { view.hideProgress() }
                    .subscribeBy(
                        onError = { errorDispatcher.dispatchError(it) },
                        onComplete = { view.navigateToReceiverInformation() }
                    )
                compositeDisposable += observable
            }
        }
    }
}
