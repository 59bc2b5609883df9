/*
 * Scans a bitmap for barcodes with ML Kit and pushes one QrScanResult per call onto the results
 * subject, each tagged with the FILE source. The scan runs inside a Single, so onStart fires on
 * subscription and onFinish after success or error. Zero or several codes give NoCode or
 * MultipleCodes. A single code is parsed by the use case and mapped with QrFileScanMapper. Any
 * error is logged and turned into Failure. Because a PublishSubject replays nothing, subscribers
 * see only results from scans that finish after they subscribe.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.annotation.SuppressLint
import android.graphics.Bitmap
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.Barcode
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.common.InputImage
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import unnamed.Timber
import unnamed.ParseQrUseCase
import unnamed.QrFileScanMapper
import unnamed.QrScanResultMapper
import unnamed.RxSchedulers
import unnamed.applySchedulers
import unnamed.e

class QrCodeBitmapAnalyzer(
    val qrPhMapper: QrScanResultMapper,
    private val rxSchedulers: RxSchedulers,
    private val parseQrUseCase: ParseQrUseCase,
    private val barcodeScanner: BarcodeScanner
) {
    /**
     * This class only calls onNext on it, so failures arrive as Failure values and one
     * subscription can serve many scans.
     */
    val results = PublishSubject.create<QrScanResult>()

    /**
     * Returns at once; the outcome arrives later on results.
     */
    @SuppressLint("CheckResult")
    fun analyze(bitmap: Bitmap, onStart: (() -> Unit)?, onFinish: (() -> Unit)?) {
        // Tasks.await blocks until ML Kit finishes, so the call runs only when subscribed, on the
        // thread applySchedulers picks. Rotation 0 means the bitmap is taken as already upright.
        Single.fromCallable { Tasks.await(barcodeScanner.process(InputImage.fromBitmap(bitmap, 0))) }
            .flatMap { barCodes: List<Barcode> ->
                // Exactly one code is parsed; none or several are reported as such
                val result: Single<QrScanResult> = when (barCodes.size)
                {
                    0 -> {
                        // No code found: NoCode is returned without calling the use case.
                        Single.just<QrScanResult>(QrScanResult.NoCode(QrScanResult.ScanSource.FILE))
                    }

                    1 -> {
                        // mapNotNull drops codes without a raw value. If the one code has none,
                        // first() throws NoSuchElementException, which ends as Failure.
                        parseQrUseCase.run(barCodes.mapNotNull { it.rawValue }.first())
                            .map(QrFileScanMapper(this))
                    }
                    else -> {
                        // Two or more codes are never parsed; a picture with 2 codes gives
                        // MultipleCodes.
                        Single.just<QrScanResult>(QrScanResult.MultipleCodes(QrScanResult.ScanSource.FILE))
                    }
                }
                result
            }
            .applySchedulers(rxSchedulers)
            .doOnSubscribe(OnSubscribeConsumer<Disposable>(onStart))
            .doFinally(OnFinallyAction(onFinish))
            .subscribeBy(
                onSuccess = {
                    results.onNext(it)
                },
                onError = {
                    Timber.e(it)
                    results.onNext(QrScanResult.Failure(QrScanResult.ScanSource.FILE))
                })
    }
}
