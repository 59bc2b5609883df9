/*
 * Contract for a QR scanning screen covering loading, starting and stopping scans, the flash,
 * errors, closing, and a subject of scan results.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.QrScanResult
import io.reactivex.subjects.PublishSubject

interface QrScanView {

    fun showLoading()

    fun hideLoading()

    fun startScanning()

    fun setFlashEnabled(enableFlash: Boolean)

    fun stopScanning()

    fun showScanError()

    fun subscribeToScanResults(scanResultSubject: PublishSubject<QrScanResult>)

    fun closeScanner()

    /**
     * Defaults to showing the scan error.
     */
    fun selectOtherQrType() = showScanError()
}
