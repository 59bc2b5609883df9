/*
 * Runs the document step of a loan application: it tracks the files uploaded for each required
 * document, compresses and uploads picked images, deletes files, and finally updates and submits
 * the application. showProgress fills selectedDocuments from the presenter state's required
 * documents, and showItem sets currentDocument, which showTitle and the upload success handler
 * then read. hideProgress checks that every required document has a file, stores the map in
 * presenter state, and chains the update call before the submit call. The result is either a
 * confirmation prompt or the reference number, which onOtpSuccess also shows after confirmation.
 * Every request is held in one CompositeDisposable and wrapped with the refresh consumer on
 * subscribe and the refresh task on finally.
 */
package com.jalmevex.mobile.ui.loans.documents

import com.jalmevex.mobile.errors.ErrorDispatcher
import com.jalmevex.networkingmodel.customer.loans.CustomField
import com.jalmevex.networkingmodel.customer.loans.DocumentField
import com.jalmevex.networkingmodel.customer.loans.SubmitLoanApplicationResponse
import com.jalmevex.networkingmodel.customer.loans.UpdateLoanApplicationRequest
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.subscribeBy
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import unnamed.BaseOtpPresenter
import unnamed.BaseOtpView
import unnamed.LosServiceHolder
import unnamed.DepositView
import unnamed.LoanDocumentModel
import unnamed.Filter
import unnamed.ImageCompressTask
import unnamed.ImageProcessors
import unnamed.LoanDetailsView
import unnamed.LoanDocumentsRefreshConsumer
import unnamed.LoanDocumentsRefreshTask
import unnamed.LosLoanDetailsSource
import unnamed.LosRepository
import unnamed.LosServiceWrapper
import unnamed.RxSchedulers
import unnamed.UploadedLoanDocumentModel
import unnamed.ValueBundle
import unnamed.applySchedulers
import unnamed.showConfirmation
import unnamed.validate

class LoanDocumentsPresenter(view: LoanDetailsView,
                             private val rxSchedulers: RxSchedulers,
                             private val uploadLoanApplicationFileUseCase: LosRepository,
                             private val deleteLoanApplicationFileUseCase: LosServiceHolder,
                             private val updateLoanApplicationUseCase: LosLoanDetailsSource,
                             private val submitLoanApplicationUseCase: LosServiceWrapper,
                             private val imageProcessor: ImageProcessors) : BaseOtpPresenter(view), DepositView {

    val documentsView = view

    /**
     * Holds the uploaded files for each document. Keys come only from showProgress, so an add or
     * delete for a document that was never seeded does nothing.
     */
    private val selectedDocuments = hashMapOf<LoanDocumentModel, MutableList<UploadedLoanDocumentModel>>()

    /**
     * Read when an upload succeeds, not when it starts, so the file goes to whichever document is
     * current at that moment.
     */
    private var currentDocument: LoanDocumentModel? = null

    private val errorDispatcher = ErrorDispatcher(view)

    private val disposables = CompositeDisposable()

    override val baseView: BaseOtpView
        get() = documentsView

    override fun showItem(document: LoanDocumentModel) {
        currentDocument = document
        documentsView.showFeeDetails(document)
    }

    /**
     * Calls the server only for a known document. After the delete completes, the local entry is
     * found by its server fileId and removed before the view is told.
     */
    override fun showItemWithDate(document: LoanDocumentModel, documentId: Long) {
        if (selectedDocuments[document] != null) {
            disposables += deleteLoanApplicationFileUseCase.losService
                .deleteFile(documentsView.getPresenterState()!!.applicationId!!, documentId)
                .applySchedulers(rxSchedulers)
                .doOnSubscribe(LoanDocumentsRefreshConsumer<Unit>(this))
                .doFinally(LoanDocumentsRefreshTask(this))
                .subscribeBy(onError = {
                    errorDispatcher.handleError(it)
                }, onComplete = {
                    val file = selectedDocuments[document]!!.first { uploaded ->
                        uploaded.fileId == documentId
                    }
                    selectedDocuments[document]?.remove(file)
                    documentsView.showPaymentAmount(document, documentId)
                })
        }
    }

    /**
     * Puts an empty list under each required document, which replaces any lists already held, then
     * shows the list.
     */
    override fun showProgress() {
        with(documentsView.getPresenterState()!!.loanDetails!!.requiredDocuments) {
            forEach {
                selectedDocuments[it] = mutableListOf()
            }
            documentsView.showFeeList(this)
        }
        documentsView.navigateBack()
    }

    /**
     * Only the disabled case acts; enabling does nothing here.
     */
    override fun setButtonEnabled(isEnabled: Boolean) {
        if (!isEnabled) {
            documentsView.showEmptyState()
        }
    }

    override fun onOtpSuccess(otpResult: ValueBundle) {
        // The OTP result text is JSON for the same submit response that hideProgress receives
        // directly.
        val response = Gson().fromJson(otpResult.text, SubmitLoanApplicationResponse::class.java)
        showReferenceNumber(response!!.output!!.referenceNo)
    }

    fun showReferenceNumber(referenceNumber: Long) {
        val details = documentsView.getPresenterState()!!.loanDetails!!
        documentsView.showMessageDialog(details.productName, referenceNumber.toString())
    }

    override fun getItemLabel(document: LoanDocumentModel): String {
        // The label is built from the name and the key's hash, with every run of non-word
        // characters turned into one underscore. For example, name "ID card" with a hash of 3355
        // gives "ID card_3355", which becomes "ID_card_3355.jpg". A document therefore gets the
        // same file name every time it is picked.
        return "${document.name}_${document.key.hashCode()}".replace("[\\W]+".toRegex(), "_") + ".jpg"
    }

    /**
     * Does nothing until showItem has chosen a document. The view's findFeeIndex result is passed
     * on as the third argument.
     */
    override fun showTitle(directory: String) {
        currentDocument?.let {
            val itemLabel = getItemLabel(it)
            val path = "$directory/$itemLabel"
            showStatusMessage(path, itemLabel, documentsView.findFeeIndex(path))
        }
    }

    override fun showStatusMessage(path: String, fileName: String, fileSize: Int) {
        // the picture is scaled down in the background before it is uploaded
        val scaleImage = Completable.fromAction(ImageCompressTask(imageProcessor, path, fileSize, 1080, 1000000))
            .applySchedulers(imageProcessor.rxSchedulers)
        // The application ID is read now, when the chain is built, not when the upload runs.
        val applicationId = documentsView.getPresenterState()!!.applicationId!!
        val file = File(path)
        // The body is built from the File, so OkHttp reads the bytes when it sends the request.
        // Because of this, the upload sends the compressed image.
        val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
        val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val upload = uploadLoanApplicationFileUseCase.losService.uploadFile(applicationId, part)
            .applySchedulers(rxSchedulers)
        // andThen subscribes to the upload only after compression completes. A compression error
        // skips the upload and goes to onError.
        disposables += scaleImage.andThen(upload)
            .applySchedulers(rxSchedulers)
            .doOnSubscribe(LoanDocumentsRefreshConsumer<Unit>(this))
            .doFinally(LoanDocumentsRefreshTask(this))
            .subscribeBy(onError = {
                errorDispatcher.handleError(it)
            }, onSuccess = { response ->
                currentDocument?.let {
                    // The server's fileId is kept because deletion and the update request both
                    // identify the file by it.
                    val uploadedDocument = UploadedLoanDocumentModel(it.key, it.name, fileName, path,
                        response.fileId)
                    selectedDocuments[it]?.add(uploadedDocument)
                    documentsView.showPaymentConfirmation(it, fileName,
                        response.fileId)
                    documentsView.showEarlyRepayment(it)
                }
            })
    }

    override fun hideProgress() {
        // onValid runs only when the rule below passes; otherwise the rule has already flagged the
        // missing documents.
        validate {
            value(selectedDocuments) {
                withRules(AllRequiredDocumentsSelected())
            }
            onValid {
                documentsView.getPresenterState()!!.selectedDocuments = selectedDocuments
                val updateSingle = updateLoanApplicationUseCase.losService.updateLoanApplication(
                    documentsView.getPresenterState()!!.applicationId!!,
                    UpdateLoanApplicationRequest(
                        documentsView.getPresenterState()!!.customFieldValues.toList()
                            .map {
                                CustomField(it.first.key, it.second)
                            },
                        documentsView.getPresenterState()!!.selectedDocuments.filter { it.value.isNotEmpty() }
                            .toList()
                            .map {
                                DocumentField(it.first.key, it.second.map {
                                    it.fileId.toString()
                                })
                            }))
                val submitSingle = submitLoanApplicationUseCase.losService
                    .submitLoanApplication(documentsView.getPresenterState()!!.applicationId!!)
                // flatMap subscribes to submit only after the update emits, so a failed update
                // means no submit call.
                disposables += updateSingle
                    .flatMap {
                        submitSingle
                    }
                    .applySchedulers(rxSchedulers)
                    .doOnSubscribe(LoanDocumentsRefreshConsumer<Unit>(this@LoanDocumentsPresenter))
                    .doFinally(LoanDocumentsRefreshTask(this@LoanDocumentsPresenter))
                    .subscribeBy(onError = {
                        errorDispatcher.handleError(it)
                    }, onSuccess = { response ->
                        if (response.confirmationRequired) {
                            // Submission waits for confirmation; onOtpSuccess handles the
                            // confirmed result.
                            documentsView.showConfirmation(response.commandId, response.payload, response.confirmationRecipient)
                        } else {
                            showReferenceNumber(response.output!!.referenceNo)
                        }
                    })
            }
        }
    }

    /**
     * clear keeps the container usable, so later requests can still be added.
     */
    override fun dispose() = disposables.clear()

    // every required document needs at least one uploaded file
    inner class AllRequiredDocumentsSelected : Filter<HashMap<LoanDocumentModel, MutableList<UploadedLoanDocumentModel>>>({
        // Checks every entry without stopping early, so the view marks each missing document, not
        // just the first.
        var passed = true
        it.forEach {
            // Fails only when a document is required and has no files; optional documents always
            // pass.
            if (!(it.key.required && it.value.isNotEmpty() || !it.key.required)) {
                passed = false
                documentsView.showRepaymentSchedule(it.key)
            }
        }
        passed
    })
}
