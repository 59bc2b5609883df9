package com.jalmevex.mobile.ui.dashboard.scanqr

import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Callable
import unnamed.await

/**
 * Callable that runs the barcode scanner on the input image and waits for the detected barcodes.
 *
 * @param inputImage Raw input image.
 */
class BarcodeScanCallable(
    private val inputImage: InputImage,
    private val analyzer: QrCodeCameraStreamAnalyzer,
    private val image: ImageProxy
) : Callable<List<Barcode>> {
    /**
     * This waits for the scanner's task on the calling thread, so the Single's work runs on
     * whichever thread subscribes.
     */
    override fun call(): List<Barcode> {
        return await(
            analyzer.barcodeScanner.process(inputImage)
        )
    }
}
