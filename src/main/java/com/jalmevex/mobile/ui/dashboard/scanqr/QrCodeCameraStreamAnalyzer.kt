/*
 * Turns CameraX analysis frames into scan results for QR payment codes. Each frame becomes an ML
 * Kit InputImage: JPEG frames are decoded and rotated into a bitmap, and YUV frames are passed
 * through with their rotation. The frame is then scanned through BarcodeScanCallable, and the
 * number of barcodes found decides the outcome. A single code's raw value is parsed through
 * parseQrUseCase and mapped by CameraScanMapper. Every outcome, including errors, is pushed to
 * resultSubject, which callers subscribe to before frames arrive.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.os.SystemClock
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import unnamed.BitmapTransforms
import unnamed.CameraScanMapper
import androidx.camera.core.ImageAnalysis
import unnamed.DebugLog
import unnamed.ParseQrUseCase
import unnamed.QrScanResultMapper
import unnamed.checkArgument
import unnamed.checkNotNull

/**
 * Camera frame analyzer that scans each frame for QR codes and publishes the
 * resulting [QrScanResult] to [resultSubject].
 *
 * @param barcodeScanner       Scanner instance for processing input images.
 * @param qrPhMapper           Mapper for QrPh parsing logic.
 * @param parseQrUseCase Use case for InstaPay parsing logic.
 */
class QrCodeCameraStreamAnalyzer(
    val barcodeScanner: BarcodeScanner,
    val qrPhMapper: QrScanResultMapper,
    val parseQrUseCase: ParseQrUseCase
) : ImageAnalysis.Analyzer {
/**
     * Analyze the QR code source image and map to the appropriate [QrScanResult].
     *
     * @param image The source camera feed image.
     */
    override fun analyze(image: ImageProxy) {
        val mediaImage = image.image
        // A frame without an underlying media image is skipped, but it is still closed at the end.
        if (mediaImage != null) {
            val rotationDegrees = image.imageInfo.rotationDegrees
            // Elapsed realtime is used because it is monotonic, so wall-clock changes don't skew
            // the start time passed along with the frame metadata.
            val analysisStartTimeMs = SystemClock.elapsedRealtime()
            checkNotNull(mediaImage, "Please provide a valid image")
            var isRotationAngleSupported = true
            // A rotation outside 0, 90, 180 or 270 fails the following checkArgument, and the
            // whole call throws instead of producing a result.
            when (rotationDegrees) {
                0, 90, 180 -> isRotationAngleSupported = true
                270 -> isRotationAngleSupported = true
                else -> isRotationAngleSupported = false
            }
            checkArgument(
                isRotationAngleSupported,
                "Invalid rotation. Only 0, 90, 180, 270 are supported currently."
            )
            checkArgument(
                mediaImage.format == ImageFormat.YUV_420_888
                        || mediaImage.format == ImageFormat.JPEG,
                "Only JPEG and YUV_420_888 are supported now"
            )
            val planes = mediaImage.planes
            val totalSize: Int
            val finalMediaImage: InputImage
            // The JPEG plane's limit is its full compressed byte count.
            if (mediaImage.format == ImageFormat.JPEG) {
                totalSize = mediaImage.planes[0].buffer.limit()
                checkArgument(mediaImage.format == ImageFormat.JPEG, "Only JPEG is supported now")
                val jpegPlanes = mediaImage.planes
                if (jpegPlanes == null || jpegPlanes.size != 1) {
                    throw IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane")
                }
                val buffer = jpegPlanes[0].buffer
                // The buffer is rewound so that earlier reads of its position can't shorten the
                // bytes copied out.
                buffer.rewind()
                val remaining = buffer.remaining()
                val rawBuffer = ByteArray(remaining)
                buffer.get(rawBuffer)
                val bitmap = BitmapFactory.decodeByteArray(rawBuffer, 0, remaining)
                // JPEG frames are rotated into an upright bitmap up front.
                val rotatedBitmap = BitmapTransforms.cropAndRotate(bitmap, rotationDegrees, bitmap.width, bitmap.height)
                // The rotation is passed as 0 because the bitmap is already upright, so the
                // scanner must not rotate it again.
                finalMediaImage = InputImage(rotatedBitmap, 0)
            } else {
                // Plane buffers are reset to position 0 so the scanner reads each plane from its
                // start.
                for (plane in planes) {
                    if (plane.buffer != null) {
                        plane.buffer.rewind()
                    }
                }
                finalMediaImage = InputImage(mediaImage, mediaImage.width, mediaImage.height, rotationDegrees, null)
                // In YUV 4:2:0 the two chroma planes together add half the luma size, so a Y-plane
                // limit of 1000 gives a total of 1500.
                totalSize = mediaImage.planes[0].buffer.limit() * 3 / 2
            }
            InputImage.d(
                mediaImage.format,
                5,
                analysisStartTimeMs,
                mediaImage.height,
                mediaImage.width,
                totalSize,
                rotationDegrees
            )
            // Kick off the process.
            val barcodeScanCallable = BarcodeScanCallable(
                finalMediaImage,
                this@QrCodeCameraStreamAnalyzer,
                image
            )
            // Single.fromCallable runs the scan only on subscription, and any exception from it
            // reaches onError.
            val scanOrdersSingle = Single
                .fromCallable(barcodeScanCallable)
                .flatMap<QrScanResult> { visionBarcodes ->
                    when (visionBarcodes.size) {
                        // No barcode in the frame is reported as NoCode and is not treated as an
                        // error.
                        0 -> Single.just(
                            QrScanResult.NoCode(
                                QrScanResult.ScanSource.CAMERA
                            )
                        )
                        1 -> {
                            // If the single barcode has no raw value, this list is empty, first()
                            // throws, and the error path reports Failure.
                            val barcodeContents = visionBarcodes
                                .mapNotNull { it.rawValue }
                            parseQrUseCase.qrRepository
                                .parseQr(barcodeContents.first(), "INSTAPAY")
                                .map(
                                    CameraScanMapper(
                                        this@QrCodeCameraStreamAnalyzer
                                    )
                                )
                        }
                        else -> Single.just(
                            QrScanResult.MultipleCodes(
                                QrScanResult.ScanSource.CAMERA
                            )
                        )
                    }
                }
            // Errors are logged and turned into a Failure event, so subscribers only ever receive
            // result values from this analyzer.
            scanOrdersSingle
                .subscribeBy(
                    onError = { throwable ->
                        DebugLog.error(throwable)
                        resultSubject.onNext(
                            QrScanResult.Failure(
                                QrScanResult.ScanSource.CAMERA
                            )
                        )
                    },
                    onSuccess = { result -> resultSubject.onNext(result) }
                )
        }

        // Close the image.
        image.close()
    }

    /**
     * Observe the result feed to retrieve new events on the camera QR code analysis result.
     */
    val resultSubject: PublishSubject<QrScanResult> = PublishSubject.create()
}
