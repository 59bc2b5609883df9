/*
 * Uploads a document's front and back photos, whose paths come from the view's application store,
 * and reports their combined progress as a percentage through setTitleRes. hideProgress starts the
 * upload and stores the returned image ids back in the store. showPending cancels the upload,
 * success calls showSettings, and errors go to ErrorDispatcher.
 */
package com.jalmevex.mobile.ui.upgradeaccount.evnefen.documentupload

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.mobile.usecase.verification.fileupload.UploadTag
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.combineLatest
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import unnamed.FileUploader
import unnamed.RxSchedulers
import unnamed.DocumentUploadView
import unnamed.VerificationView
import unnamed.applySchedulers

class DocumentUploadPresenter(
    private val view: DocumentUploadView,
    private val rxSchedulers: RxSchedulers,
    private val uploadVerificationPhotosUseCase: FileUploader
) : VerificationView {

    /**
     * Holds the upload subscription; clear() rather than dispose() keeps it usable for a later
     * hideProgress call.
     */
    private val compositeDisposable = CompositeDisposable()
    private val errorDispatcher = ErrorDispatcher(view)

    override fun showStarted() {
        view.getApplicationStore().documentFrontPhotoPath?.also { view.showToast(it) }
        view.getApplicationStore().documentBackPhotoPath?.also { view.setSubtitle(it) }
    }

    override fun showPending() {
        compositeDisposable.clear()
    }

    override fun showVerified() {
        view.navigateBack()
    }

    override fun showFailed() {
        view.navigateBack()
    }

    override fun hideProgress() {
        val photosList = mutableListOf<Pair<String, UploadTag>>()
        // Shared by both uploads and reassigned to the store after each new id, so the store holds
        // the ids received so far.
        val uploadedIds = mutableListOf<Long>()
        view.getApplicationStore().documentFrontPhotoPath?.also { photosList.add(it to UploadTag.DOCUMENT_FRONT_PHOTO) }
        view.getApplicationStore().documentBackPhotoPath?.also { photosList.add(it to UploadTag.DOCUMENT_BACK_PHOTO) }
        // File.length() gives 0 for a missing file, so such a path adds nothing to the total.
        val totalSize = photosList.map { File(it.first).length() }.sum()

        // Uploads all photos at once and reports the overall progress in percent of the total size
        compositeDisposable += photosList.map { (path, tag) ->
            uploadVerificationPhotosUseCase.uploadFile(view.getApplicationStore().applicationId, path, tag)
                .doOnNext {
                    // Only progress events that carry an imageId record an id.
                    it.imageId?.also { id ->
                        uploadedIds.add(id)
                        view.getApplicationStore().documentPhotoIds = uploadedIds
                    }
                }
        }.combineLatest { progress -> progress.map { it.bytesSent }.sum() }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
            .subscribeBy(
                onNext = { index ->
                    (index * 100 / totalSize).toInt().also {
                        // The value is bytesSent summed over the latest event of each upload; e.g.
                        // 300 + 200 bytes sent of a 1000-byte total gives 50.
                        view.setTitleRes(it)
                    }
                },
                onComplete = { view.showSettings() },
                onError = { errorDispatcher.handleError(it) }
            )
    }
}
