/*
 * Drives the selfie upload screen: it shows the stored selfie, uploads it while reporting
 * progress, and then completes the flow according to the user type. The upload and every follow-up
 * request share one CompositeDisposable, and onStop clears it, so any chain still running at that
 * point is cancelled. Data moves through view.navigator, which supplies the photo path and
 * application ID and receives the returned image ID. When the upload completes, prospects get
 * their application updated and an eKYC status of COMPLETED submitted before the view finishes.
 * Other users start verification and then either finish or see the empty state, depending on the
 * restrictions stored in preferences.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.selfieupload

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.customerauth.UserType
import com.jalmevex.mobile.usecase.verification.fileupload.UploadTag
import com.jalmevex.networkingmodel.auth.Restrictions
import com.jalmevex.networkingmodel.prospect.submitstatus.EkycStatus
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import unnamed.ApplicationUpdater
import unnamed.AddonsServiceBinding
import unnamed.BillPaymentView
import unnamed.FileUploader
import unnamed.ProspectApplicationInteractor
import unnamed.RestrictionProvider
import unnamed.RxSchedulers
import unnamed.UserTypeProvider
import unnamed.ViewLifecycleCallbacks
import unnamed.applySchedulers
import unnamed.decode

/**
 * All work is started by lifecycle callbacks from the view. The use cases are injected by the
 * fragment-scoped Koin module.
 */
class SelfieUploadPresenter(
    val view: BillPaymentView,
    private val rxSchedulers: RxSchedulers,
    private val uploadVerificationPhotosUseCase: FileUploader,
    private val updateProspectApplicationUseCase: ApplicationUpdater,
    private val submitProspectApplicationUseCase: ProspectApplicationInteractor,
    private val startVerificationUseCase: AddonsServiceBinding,
    private val userTypeProvider: UserTypeProvider,
    private val restrictionProvider: RestrictionProvider
) : ViewLifecycleCallbacks {

    /**
     * Holds the upload subscription and each nested follow-up subscription so they can all be
     * cancelled together.
     */
    private val disposables = CompositeDisposable()
    /**
     * Every onError in the chains below goes through this dispatcher, which is bound to the view.
     */
    private val errorDispatcher = ErrorDispatcher(view)

    /**
     * Shows the photo at the navigator's path, which is the same path that onDestroy uploads.
     */
    override fun onStart() {
        view.showSelfieImage(view.navigator.selfiePhotoPath)
    }

    /**
     * Cancels any in-flight upload, update, submit or verification request. clear() leaves the
     * container usable for later adds.
     */
    override fun onStop() {
        disposables.clear()
    }

    override fun onResume() {
        view.onRetry()
    }

    override fun onPause() {
        view.onRetry()
    }

    /**
     * Starts the upload and chains the completion steps, reporting progress, results and errors
     * back to the view.
     */
    override fun onDestroy() {

        // The size is read once before the upload so bytesSent can become a percentage. For
        // example, 512000 bytes sent of a 1024000-byte file gives 51200000 / 1024000 = 50.
        val fileSize = File(view.navigator.selfiePhotoPath).length()
        uploadVerificationPhotosUseCase.uploadFile(
            view.navigator.applicationId,
            view.navigator.selfiePhotoPath,
            UploadTag.CUSTOMER_PHOTO
        )
            .doOnNext { progress ->
                val id = progress.imageId
                // A progress event with no imageId leaves the stored ID unchanged, so the last
                // non-null ID received is the one kept.
                if(id != null) {
                    view.navigator.selfiePhotoId = id
                }
            }
            .map { it.bytesSent }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showProgress() }
            .subscribeBy(
                onError = { throwable ->
                    errorDispatcher.handleError(throwable)
                },
                onNext = { bytesSent ->
                    val percentageComplete = ((bytesSent * 100)/fileSize).toInt()
                    view.setTab(percentageComplete)
                },
                onComplete = {
                    val userType = userTypeProvider.getUserType()
                    when (userType) {
                        is UserType.ProspectUserType -> {

                            // For prospects, the application is updated first, and only on success
                            // is the eKYC status submitted. The status is never sent for an
                            // application whose update failed.
                            disposables.add(
                                updateProspectApplicationUseCase.updateApplication(
                                    view.navigator,
                                    true
                                )
                                    .applySchedulers(rxSchedulers)
                                    .subscribeBy(
                                        onError = { throwable ->
                                            errorDispatcher.handleError(throwable)
                                        },
                                        onSuccess = {
                                            val status = EkycStatus.COMPLETED
                                            disposables.add(
                                                submitProspectApplicationUseCase.prospectApplicationsService
                                                    .submitEkycStatus(
                                                        submitProspectApplicationUseCase.prospectApplicationDataProvider.getStoredValue(),
                                                        status
                                                    )
                                                    .applySchedulers(rxSchedulers)
                                                    .doFinally { view.hideProgress() }
                                                    .subscribeBy(
                                                        onError = { throwable ->
                                                            errorDispatcher.handleError(throwable)
                                                        },
                                                        onComplete = {
                                                            view.finish()
                                                        }
                                                    )
                                            )

                                        }
                                    )
                            )
                        }

                        else -> {
                            // Non-prospect users start verification instead, and what happens
                            // after it completes depends on the restrictions read from
                            // preferences.
                            disposables.add(
                                startVerificationUseCase.addonsService.startVerification()
                                    .applySchedulers(rxSchedulers)
                                    .subscribeBy(
                                        onError = { throwable ->
                                            errorDispatcher.handleError(throwable)
                                        },
                                        onComplete = {
                                            // Stored restrictions are a '|'-separated list of names
                                            val storedRestrictions = decode(
                                                restrictionProvider.preferences.getString("ngUM3SWFLW")
                                            )
                                            val restrictions = if (storedRestrictions.isNullOrEmpty()) {
                                                // A missing or empty stored value means the user has
                                                // no restrictions.
                                                emptyList()
                                            } else {
                                                // Each segment must match a Restrictions constant
                                                // name exactly, because valueOf is case-sensitive.
                                                storedRestrictions.split("|")
                                                    .map { restriction -> Restrictions.valueOf(restriction) }
                                            }

                                            val isRestricted = restrictions.contains(Restrictions.ACCOUNT_SUSPENDED)

                                            if (isRestricted) {
                                                // A suspended account shows the empty state instead
                                                // of leaving the screen.
                                                view.showEmptyState()
                                            } else {
                                                view.finish()
                                            }
                                        }
                                    )
                            )
                        }
                    }

                }
            )
            .let(disposables::add)
    }


}
