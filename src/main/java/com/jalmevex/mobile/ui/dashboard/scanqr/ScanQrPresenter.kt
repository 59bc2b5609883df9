/*
 * Presenter that turns QrScanView callbacks and a stream of scan results into calls on ScanQrView.
 * Lifecycle callbacks map straight to view calls. subscribeToScanResults filters and throttles
 * results before acting on them on the main thread. Its subscription sits in a shared
 * CompositeDisposable that hideLoading clears, so results stop being handled until it is called
 * again.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import unnamed.DebugLog
import unnamed.QrScanView
import unnamed.RxSchedulers
import unnamed.ScanQrView
import unnamed.computation
import unnamed.observeOnMain
import java.util.concurrent.TimeUnit

class ScanQrPresenter(val view: ScanQrView,
    val rxSchedulers: RxSchedulers) : QrScanView {
  private val disposables = CompositeDisposable()

  override fun showLoading() {
    view.showNext()
    // When permission is missing the camera is not started here.
    if (view.hasCameraPermission()) {
      view.showReview()
      view.startCamera()
    } else {
      view.requestCameraPermission()
    }
  }

  override fun hideLoading() {
    view.showSecond()
    // clear() disposes the results subscription but leaves the container usable for a later
    // subscribe.
    disposables.clear()
  }

  override fun startScanning() {
    view.showRecipient()
  }

  override fun setFlashEnabled(value: Boolean) {
    // Unlike showLoading, this starts the camera without checking permission.
    if (value) {
      view.showReview()
      view.startCamera()
    } else {
      view.showFees()
    }
  }

  override fun stopScanning() {
    view.showBack()
  }

  override fun showScanError() {
    view.showFirst()
  }

  override fun closeScanner() {
    view.showAmount()
  }

  override fun subscribeToScanResults(scans: PublishSubject<QrScanResult>) {
    // Trace with 500 ms: NoCode at 0 and NoCode at 100 (dropped by the first filter) yield NoCode
    // at 600. Then Success at 700 and NoCode at 800 reach debounce, which emits only NoCode at
    // 1300, and the second filter drops it as the same type.
    scans
        .distinctUntilChanged(ResultTypeMatcher())
        .debounce(CLICK_IGNORING_INTERVAL_MS, TimeUnit.MILLISECONDS, rxSchedulers.computation())
        .distinctUntilChanged(ResultTypeMatcher())
        .observeOnMain(rxSchedulers)
        .subscribeBy(
            onNext = {
              when (it) {
                is QrScanResult.Success -> {
                  val preFillModel = it.preFillModel
                  view.showKeyboard()
                  view.prefill(preFillModel)
                  view.showSecond()
                  view.close()
                }
                is QrScanResult.NoCode -> {
                  val scanSource = it.scanSource
                  view.showThird()
                  view.showKeyboard()
                  // For file scans the keyboard shown just above is hidden again.
                  if (scanSource == QrScanResult.ScanSource.FILE) {
                    view.hideKeyboard()
                  }
                }
                is QrScanResult.MultipleCodes -> {
                  view.showProgress()
                }
                is QrScanResult.Failure -> {
                  view.resetForm()
                }
              }
            },
            onError = { DebugLog.error(it) },
        )
        .addTo(disposables)
  }

  /**
   * Treats two scan results as equal when they are of the same type.
   */
  private class ResultTypeMatcher : BiPredicate<QrScanResult, QrScanResult> {

    override fun test(t1: QrScanResult, t2: QrScanResult): Boolean {
      // Compares runtime classes only, so two Success results with different prefill models count
      // as equal.
      return t1::class == t2::class
    }
  }

  companion object {

    /**
     * Quiet period that debounce waits for before passing on the latest result.
     */
    private const val CLICK_IGNORING_INTERVAL_MS = 500L
  }
}
