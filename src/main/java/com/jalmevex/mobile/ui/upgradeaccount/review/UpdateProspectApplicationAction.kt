/*
 * Action run with an ignored argument: a sealed form sends a completed eKYC status for the stored
 * prospect, otherwise the view is only told the terms were accepted. The request shows progress
 * while it runs and ends in the submit completion or error callback.
 */
package com.jalmevex.mobile.ui.upgradeaccount.review

import com.jalmevex.networkingmodel.prospect.submitstatus.EkycStatus
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import unnamed.AccountInfoReviewPresenter
import unnamed.subscribeOnIO

internal class UpdateProspectApplicationAction(private val presenter: AccountInfoReviewPresenter) :
    (Any?) -> Unit {
    override fun invoke(unit: Any?) {
        val form = presenter.view.form
        if (form.isSealed) {
            // Marks the eKYC step as completed for the current prospect
            val useCase = presenter.submitProspectApplicationUseCase
            val disposable =
                useCase.prospectApplicationsService.submitEkycStatus(
                    useCase.prospectApplicationDataProvider.getStoredValue(),
                    EkycStatus.COMPLETED
                )
                    .subscribeOnIO(
                        presenter.rxSchedulers
                    ).doOnSubscribe {
                        presenter.view.showProgress()
                    }
                    .doFinally {
                        // doFinally runs after completion, error or disposal, so progress is
                        // hidden in every outcome.
                        presenter.view.hideProgress()
                    }
                    .subscribeBy(
                        onError = SubmitProspectApplicationOnError(presenter),
                        onComplete = SubmitProspectApplicationOnComplete(presenter)
                    )
            // Adding the subscription to the presenter's disposables lets it be disposed together
            // with the presenter's other work.
            presenter.disposables += disposable
        } else {
            presenter.view.onTermsAccepted()
        }
    }

}
