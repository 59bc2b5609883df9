/*
 * Lets the user attach images to each loan document that the presenter lists, and reports the
 * finished loan back to the calling activity. The injected DepositView presenter receives this
 * fragment as its view and drives the screen through the LoanDetailsView callbacks. showFeeList
 * builds one FileFieldView per document and records it in documentViews. Later callbacks look that
 * view up by model to add or remove a file, or to show or clear an error. Choosing a document
 * opens PhotoPickerBottomSheet, whose listener callbacks launch the camera or a content picker.
 * onActivityResult passes each result back to the presenter.
 */
package com.jalmevex.mobile.ui.loans.documents

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.ui.loans.documents.picker.PhotoPickerBottomSheet
import com.jalmevex.uicomponents.filefield.FileFieldView
import java.io.File
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import unnamed.BaseConfirmationFragment
import unnamed.ContractMarker
import unnamed.DepositView
import com.jalmevex.mobile.databinding.FragmentLoansDocumentsBinding
import unnamed.ImageExif
import unnamed.StepNavigationCallbacks
import unnamed.IndicatorPresenter
import unnamed.LoanDetailsView
import unnamed.LoanDocumentModel
import unnamed.LoanFormState
import unnamed.TopBarConfigurator
import unnamed.getFileName
import unnamed.gone
import unnamed.hasPermission
import unnamed.unsafeLazy

class LoanDocumentsFragment : BaseConfirmationFragment<FragmentLoansDocumentsBinding>(
    FragmentLoansDocumentsBinding::inflate
), LoanDetailsView, PhotoPickerBottomSheet.Listener, StepNavigationCallbacks {

    private val viewModel: LoanFormState by activityViewModels()
    /**
     * The presenter is created with this fragment as a parameter so it can call back into the view
     * methods below.
     */
    private val presenter: DepositView by lifecycleScope.inject { parametersOf(this) }

    /**
     * Keyed by model, so lookups rely on LoanDocumentModel equality. Only showFeeList fills it,
     * and for a model not in the map the ?.apply callbacks do nothing.
     */
    private val documentViews = hashMapOf<LoanDocumentModel, FileFieldView>()
    /**
     * Computed once on first use and shared as the camera output directory and the gallery copy
     * target.
     */
    private val imagesDir by unsafeLazy { "${activity?.filesDir}" }

    private val indicatorConfigurator: IndicatorPresenter by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val topBarConfigurator: TopBarConfigurator by lifecycleScope.inject { parametersOf(requireActivity()) }
    private val analytics: ContractMarker by lifecycleScope.inject()

    private val navController by unsafeLazy { findNavController() }

    override fun onActivityReady() {
        topBarConfigurator.setTitle(getString(R.string.additional_details))
        topBarConfigurator.host.getTopBar().setBackButtonAction {
            navController.popBackStack()
        }
    }

    override fun getPresenterState(): LoanFormState = viewModel

    override fun getResultHandler(): DepositView = presenter

    /**
     * Returns the EXIF rotation of the image stored at path.
     */
    override fun findFeeIndex(path: String): Int = ImageExif(path).rotation()

    override fun onLoginRefreshed() = Unit

    /**
     * Each view is registered in documentViews before any is added to documentContainer, and views
     * are added in list order.
     */
    override fun showFeeList(documents: List<LoanDocumentModel>) {
        documents.map { documentModel ->
            FileFieldView(requireContext()).apply {
                // A document that is not required gets the localized optional suffix after a
                // space.
                setDocumentName(
                    if (documentModel.required) documentModel.name else "${documentModel.name} ${context.getString(R.string.optional)}"
                )
                setOnSelectClickListener {
                    getResultHandler().showItem(documentModel)
                }
                // The close listener passes the date that identifies which attached file to
                // remove.
                setOnCloseClickListener { date ->
                    getResultHandler().showItemWithDate(documentModel, date)
                }
            }.let {
                documentViews[documentModel] = it
                it
            }
        }.forEach {
            binding!!.documentContainer.addView(it)
        }
    }

    override fun showFeeDetails(document: LoanDocumentModel) {
        PhotoPickerBottomSheet().apply {
            // The model goes to the sheet under EXTRA_MODEL.
            arguments = bundleOf("EXTRA_MODEL" to document)
        }.show(childFragmentManager, PhotoPickerBottomSheet::class.java.name)
    }

    override fun showPaymentConfirmation(document: LoanDocumentModel, fileName: String, date: Long) {
        documentViews[document]?.apply {
            // Appends a (fileName, date) pair by assigning a new list to files.
            this.adapter.files = this.adapter.files + (fileName to date)
        }
    }

    override fun showPaymentAmount(document: LoanDocumentModel, date: Long) {
        documentViews[document]?.apply {
            // The date acts as the file's key. With files dated 10 and 20, date 20 removes only
            // the second. first throws if no file has that date.
            val file = this.adapter.files.first { it.second == date }
            this.adapter.files = this.adapter.files - file
        }
    }

    override fun showRepaymentSchedule(document: LoanDocumentModel) {
        documentViews[document]?.apply {
            this.setError(getString(R.string.loan_documents_error, document.name))
        }
    }

    /**
     * Clears a shown error by hiding and emptying the label and removing the close button's
     * background.
     */
    override fun showEarlyRepayment(document: LoanDocumentModel) {
        documentViews[document]?.binding?.apply {
            this.errorLabel.gone()
            this.errorLabel.setText(null)
            this.closeButton.background = null
        }
    }

    override fun showEmptyState() {
        Toast.makeText(context, getString(R.string.camera_permission_denied), Toast.LENGTH_LONG).show()
    }

    override fun onNext() {
        navController.popBackStack()
    }

    override fun onPrevious() {
        getResultHandler().hideProgress()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        indicatorConfigurator.indicatorContainer.hideKeyboard()
        // The step shown is repaymentCount and the progress is one less; for example, 3 gives step
        // 3 and progress 2.
        indicatorConfigurator.indicatorContainer.showStep(viewModel.repaymentCount)
        indicatorConfigurator.indicatorContainer.updateProgress(viewModel.repaymentCount -1)
        indicatorConfigurator.indicatorContainer.showContent()
        indicatorConfigurator.indicatorContainer.showEmpty()
        indicatorConfigurator.showIndicatorText(getString(R.string.submit))
        indicatorConfigurator.indicatorContainer.setIcon(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.bg_white_top_rounded_with_shadow
            )
        )
        // The presenter is started only after the indicator is configured.
        getResultHandler().showProgress()
    }

    /**
     * This view's showProgress maps to the container's hideProgress, and hideProgress maps to its
     * showProgress.
     */
    override fun showProgress() {
         indicatorConfigurator.indicatorContainer.hideProgress()
    }

    override fun hideProgress() {
        indicatorConfigurator.indicatorContainer.showProgress()
    }

    /**
     * Only logs an analytics event with the screen label; nothing is navigated here.
     */
    override fun navigateBack() {
        analytics.launchTarget(requireActivity(), "Loans - Required documents")
    }

    /**
     * Hands the loan name and reference number to the caller with RESULT_OK, then finishes the
     * activity.
     */
    override fun showMessageDialog(loanName: String, referenceNo: String) {
        activity?.let {
            val result = Intent().putExtra("EXTRA_LOANS_LOAN_NAME", loanName).putExtra("EXTRA_LOANS_REFERENCE_NO", referenceNo)
            it.setResult(Activity.RESULT_OK, result)
        }
        activity?.finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picks are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            // 1111 is the camera request from onTakePhotoClicked. The camera wrote into imagesDir,
            // so the presenter gets that directory.
            1111 -> {
                getResultHandler().showTitle(imagesDir)
            }
            // 2222 is the content picker request from onGalleryClicked.
            2222 -> {
                data?.data?.let { galleryData ->
                    // The image is read twice: once for its rotation, once to copy it into the app's files.
                    val size =
                        context?.contentResolver?.openInputStream(galleryData)?.use {
                            // The rotation is read from a first stream; if that stream can't be
                            // opened, 0 is passed on.
                            ImageExif(it).rotation()
                        }
                    context?.contentResolver?.openInputStream(galleryData)?.use { inputStream ->
                        val stringFile = File("${galleryData.getFileName(requireContext())}").name
                        val copiedFilePath = "${imagesDir}/$stringFile"
                        val copiedFile = File(copiedFilePath)
                        // The copy is written only when the resolved file sits directly in
                        // imagesDir. A name resolving elsewhere is skipped with no presenter call.
                        if (copiedFile.canonicalFile.parentFile == File(imagesDir).canonicalFile) {
                            // The whole image is read into memory before it is written.
                            copiedFile.writeBytes(inputStream.readBytes())
                            getResultHandler().showStatusMessage(copiedFilePath, stringFile, size ?: 0)
                        }
                    }
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // The button is enabled only if every entry was granted. An empty grantResults array also
        // counts as all granted.
        if (requestCode == CAMERA_PERMISSION_REQUEST_CODE) {
            getResultHandler().setButtonEnabled(grantResults.all { it == PackageManager.PERMISSION_GRANTED })
        }
    }

    override fun onGalleryClicked(model: LoanDocumentModel) {
        // Accepts any image type, and the result comes back under 2222.
        startActivityForResult(
            Intent(Intent.ACTION_GET_CONTENT).apply {
                type = "image/*"
            }, 2222
        )
    }

    override fun onTakePhotoClicked(model: LoanDocumentModel) {
        // The presenter supplies the file name that the camera writes to inside imagesDir.
        val filePath = getResultHandler().getItemLabel(model)
        // Without permission the camera is not launched; a permission request is made instead, and
        // the user must tap again after granting.
        if (hasPermission(Manifest.permission.CAMERA)) {
            val file = File(imagesDir, filePath)
            val uri = FileProvider.getUriForFile(requireContext(), "com.jalmevex.mobile.fileprovider", file)
            startActivityForResult(
                Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
                    putExtra(MediaStore.EXTRA_OUTPUT, uri)
                }, 1111
            )
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_REQUEST_CODE)
        }
    }

    override fun onDestroyView() {
        // Drops an upload, delete or submit still running once the screen is left.
        getResultHandler().dispose()
        super.onDestroyView()
    }

    companion object {
        /**
         * Kept distinct from the 1111 and 2222 activity request codes.
         */
        private const val CAMERA_PERMISSION_REQUEST_CODE = 3333
    }
}
