/*
 * Koin module whose definitions all live in a scope named after ScanQrFragment, so each scope
 * instance builds at most one of each object on first request and drops them when the scope
 * closes. It wires a QR scanning screen: CameraX frame settings, an ML Kit barcode client, a parse
 * use case, bitmap and camera-stream analyzers, and a presenter. Definitions that take a lambda
 * parameter need that value passed in when they are first resolved.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import android.util.Size
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import org.koin.core.qualifier.named
import org.koin.dsl.module
import unnamed.BitmapCache
import unnamed.BitmapCropper
import unnamed.ParseQrUseCase
import unnamed.QrRepository
import unnamed.QrScanResultMapper
import unnamed.QrScanTracker
import unnamed.QrScanTrackerImpl
import unnamed.QrScanView
import unnamed.ScanUtils
import unnamed.TopBarConfigurator
import unnamed.TopBarView
import unnamed.ScanQrView

val scanQrModule = module {

  scope(named<ScanQrFragment>()) {
    scoped<QrScanResultMapper> { QrScanResultMapper() }

    // Resolving this without a TopBarView parameter fails, because the lambda destructures one
    // argument.
    scoped<TopBarConfigurator> { (topBarView: TopBarView) -> TopBarConfigurator(topBarView) }

    // The ScanQrView must be passed as a parameter; the RxSchedulers come from the container.
    scoped<QrScanView> { (view: ScanQrView) -> ScanQrPresenter(view, get()) }

    scoped<BitmapCropper> { ScanUtils.createCropper(get()) }

    // Its three constructor arguments are resolved by type from the container, in declaration
    // order.
    scoped<QrCodeCameraStreamAnalyzer> {
      QrCodeCameraStreamAnalyzer(get(),
          get(),
          get())
    }

    scoped<QrScanTracker> { QrScanTrackerImpl() }

    scoped<BarcodeScanner> { BarcodeScanning.getClient() }

    // The repository is created inside this definition, so the use case holds the scope's only
    // QrRepository.
    scoped { ParseQrUseCase(QrRepository(get())) }

    scoped<QrCodeBitmapAnalyzer> {
      QrCodeBitmapAnalyzer(get(),
          get(),
          get(),
          get())
    }

    // KEEP_ONLY_LATEST hands the analyzer only the newest frame and drops any that arrive while it
    // is busy; 1280x720 is a target, so CameraX may choose the nearest supported size.
    scoped<ImageAnalysis> {
      ImageAnalysis.Builder()
          .setImageQueueDepth(6)
          .setTargetResolution(Size(1280, 720))
          .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
          .build()
    }
    scoped<CameraSelector> {
      CameraSelector.Builder()
          .requireLensFacing(CameraSelector.LENS_FACING_BACK)
          .build()
    }

    scoped { BitmapCache(256, null) }

  }
}
