/*
 * Runs a QR scanner screen that shows a CameraX preview, feeds live frames to a stream analyzer,
 * and can also decode a picked image with a bitmap analyzer. Clicks, lifecycle events and
 * permission results go to the presenter. The presenter calls back into the view methods, which
 * show or hide the preview, permission label and snackbars, bind or release the camera, open the
 * image picker or finish the activity. Each analyzer's result stream is handed to the presenter at
 * the moment that analyzer is put to use. A chosen transfer goes back to the calling activity as
 * an extra on a RESULT_OK intent.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.Manifest.permission.CAMERA
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.jalmevex.mobile.R
import com.jalmevex.mobile.databinding.FragmentScanQrBinding
import com.jalmevex.mobile.ui.dashboard.showqr.ShowQrActivity
import com.jalmevex.mobile.ui.depositwithdraw.CardlessWithdrawalType
import com.jalmevex.mobile.ui.depositwithdraw.atmcardlesswithdrawal.CardlessWithdrawalUsage
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.google.android.material.snackbar.Snackbar
import unnamed.ListenableFuture
import org.koin.android.ext.android.inject
import org.koin.androidx.scope.lifecycleScope
import org.koin.core.parameter.parametersOf
import java.util.concurrent.Executors
import unnamed.BaseSnackbarFragment
import unnamed.CardlessWithdrawalDirections
import unnamed.QrScanView
import unnamed.ScanQrView
import unnamed.TopBarConfigurator
import unnamed.hasPermission
import unnamed.hide
import unnamed.onThrottledClick
import unnamed.show
import unnamed.viewLazy

class ScanQrFragment :
    BaseSnackbarFragment<FragmentScanQrBinding>(FragmentScanQrBinding::inflate), ScanQrView, QrTypeBottomSheetDialog.QrTypeListener {

    /**
     * The presenter is built with this fragment as its parameter, so its callbacks land on the
     * view methods below.
     */
    private val presenter by lifecycleScope.inject<QrScanView> { parametersOf(this@ScanQrFragment) }

    /**
     * Built once on first use and reused by every rebind in showReview.
     */
    private val preview by viewLazy {
        Preview.Builder().build()
    }

    private val cameraManager by lifecycleScope.inject<ImageAnalysis>()

    private val cameraSelector by lifecycleScope.inject<CameraSelector>()

    /**
     * Unlike most dependencies here, this is injected without lifecycleScope; showReview and
     * showSecond both use this one future.
     */
    private val scanTask by inject<ListenableFuture<ProcessCameraProvider>>()

    private val streamAnalyzer by lifecycleScope.inject<QrCodeCameraStreamAnalyzer>()

    private val bitmapAnalyzer by lifecycleScope.inject<QrCodeBitmapAnalyzer>()

    /**
     * Runs the stream analyzer off the main thread; onDestroy shuts it down.
     */
    private val analyzerExecutor = Executors.newFixedThreadPool(2)

    /**
     * A single indefinite instance, so showProgress and showThird show and dismiss the same
     * snackbar.
     */
    private val multipleQrCodesInRangeSnackbar by viewLazy {
        Snackbar.make(
            binding.root,
            getString(R.string.scan_qr_multiple_codes_in_range),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAnchorView(binding.bottomBar)
        }
    }

    /**
     * A single indefinite instance, shown by resetForm and dismissed by showKeyboard.
     */
    private val incorrectQrCodeFormatSnackbar by viewLazy {
        Snackbar.make(
            binding.root,
            getString(R.string.scan_qr_incorrect_qr_code_format),
            Snackbar.LENGTH_INDEFINITE
        ).apply {
            setAnchorView(binding.bottomBar)
        }
    }

    private val navController by viewLazy {
        findNavController()
    }

    private val topBarConfigurator by lifecycleScope.inject<TopBarConfigurator> { parametersOf(requireActivity()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.showQrLabel.onThrottledClick {
            presenter.stopScanning()
        }

        binding.importFromGalleryLabel.onThrottledClick {
            presenter.closeScanner()
        }

        binding.backButton.onThrottledClick {
            requireActivity().finish()
        }

        // Starts the presenter's flow once the click handlers are wired.
        presenter.showLoading()
    }

    /**
     * The label click asks for the camera again under PERMISSION_CODE, and the answer arrives in
     * onRequestPermissionsResult.
     */
    override fun showNoPermissions() {
        binding.noPermissionLabel.show()
        binding.noPermissionLabel.onThrottledClick {
            requestPermissions(arrayOf(CAMERA), PERMISSION_CODE)
        }
        binding.cameraPreview.hide()
    }

    override fun showRecipient() {
        startActivity(Intent(requireContext(), ShowQrActivity::class.java))
    }

    override fun showSuccess() {
        requestPermissions(arrayOf(CAMERA), PERMISSION_CODE)
    }

    override fun close() {
        requireActivity().finish()
    }

    override fun showReview() {
        // Rebinds the preview and the QR stream analysis once the camera provider is ready
        scanTask.addListener({
            // Clearing earlier bindings first lets this run again without binding the same use
            // cases twice.
            scanTask.get().unbindAll()
            preview.setSurfaceProvider(binding.cameraPreview.surfaceProvider)
            // The presenter is subscribed to the live stream's results on every rebind.
            presenter.subscribeToScanResults(streamAnalyzer.resultSubject)
            cameraManager.setAnalyzer(analyzerExecutor, streamAnalyzer)
            // Bound to this fragment's lifecycle, so the camera follows the fragment's start and
            // stop.
            scanTask.get().bindToLifecycle(this, cameraSelector, preview, cameraManager)
        }, ContextCompat.getMainExecutor(requireContext()))
    }

    override fun showProgress() {
        multipleQrCodesInRangeSnackbar.show()
    }

    /**
     * Reverses showNoPermissions: the preview and the four dim overlays appear and the permission
     * label is hidden.
     */
    override fun showError() {
        listOf(binding.topDim, binding.bottomDim, binding.leftDim, binding.rightDim)
            .forEach { it.show() }
        binding.cameraPreview.show()
        binding.noPermissionLabel.hide()
    }

    override fun showBack() {
        QrTypeBottomSheetDialog().show(childFragmentManager, QrTypeBottomSheetDialog::class.java.name)
    }

    /**
     * Reports only whether the camera permission is currently held.
     */
    override fun isValid(): Boolean {
        return hasPermission(CAMERA)
    }

    override fun showAmount() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "image/*"
        // The picked image comes back through onActivityResult under BITMAP_CODE.
        startActivityForResult(intent, BITMAP_CODE)
    }

    override fun showSecond() {
        // Releases the camera and cancels the provider future that showReview depends on.
        scanTask.get().unbindAll()
        scanTask.cancel(true)
    }

    override fun showNext() {
        // If prefill is called afterwards, its RESULT_OK replaces this one, because the activity
        // keeps the last result it was given.
        requireActivity().setResult(Activity.RESULT_CANCELED)
    }

    override fun showThird() {
        multipleQrCodesInRangeSnackbar.dismiss()
    }

    override fun hideKeyboard() {
        // Unlike the two cached snackbars, a new short one is built on every call.
        Snackbar.make(
            binding.root,
            getString(R.string.scan_qr_nothing_detected),
            Snackbar.LENGTH_SHORT
        ).apply {
            setAnchorView(binding.bottomBar)
            show()
        }
    }

    override fun showKeyboard() {
        incorrectQrCodeFormatSnackbar.dismiss()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == PERMISSION_CODE) {
            // grantResults is not read; the permission is checked again and only that boolean goes
            // to the presenter.
            presenter.setFlashEnabled(hasPermission(CAMERA))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handles only a successful pick under BITMAP_CODE that carries data; a null uri is
        // ignored silently.
        if (resultCode == Activity.RESULT_OK && requestCode == BITMAP_CODE && data != null) {
            data.data?.let { uri ->
                presenter.subscribeToScanResults(bitmapAnalyzer.results)
                // The presenter is already subscribed at this point. If opening the stream throws,
                // runCatching turns the failure into null and no analysis starts. The use block
                // closes the stream once analyze returns.
                context?.contentResolver?.let { resolver ->
                    runCatching { resolver.openInputStream(uri) }.getOrNull()
                }?.use { stream ->
                    bitmapAnalyzer.analyze(
                        BitmapFactory.decodeStream(stream),
                        onStart = {
                            binding.progressView.show()
                        },
                        onFinish = {
                            binding.progressView.hide()
                        }
                    )
                }
            }
        }
    }

    override fun resetForm() {
        incorrectQrCodeFormatSnackbar.show()
    }

    override fun onCardlessWithdrawalSelected() {
        // A QR-triggered cardless withdrawal for the user's own account.
        navController.navigate(
            CardlessWithdrawalDirections(
                CardlessWithdrawalType.SELF,
                CardlessWithdrawalUsage.QR
            )
        )
    }

    override fun onOwnQrSelected() {
        presenter.startScanning()
    }

    override fun onOtherQrTypeSelected() {
        presenter.selectOtherQrType()
    }

    override fun onPause() {
        super.onPause()
        // Every pause is reported to the presenter.
        presenter.hideLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The executor is shut down when the fragment is destroyed, not when its view is
        // destroyed.
        analyzerExecutor.shutdown()
    }

    override fun onLifecycleCreate() {
        topBarConfigurator.configure()
    }

    override fun onLoginRefreshed() {
    }

    override fun prefill(preFillModel: TransferPreFillModel) {
        requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(PREFILLED_MODEL, preFillModel))
    }

    companion object {
        /**
         * The two request codes keep the image-picker result apart from the permission result.
         */
        private const val BITMAP_CODE = 8000
        private const val PERMISSION_CODE = 9000
        /**
         * Extra key under which prefill returns the transfer model to the caller.
         */
        private const val PREFILLED_MODEL = "QR_RESULT"
    }
}
