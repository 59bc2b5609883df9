/*
 * Maps a parsed QR response into a scan result marked as coming from a file; any other input type
 * fails the cast.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.QrCodeBitmapAnalyzer
import com.jalmevex.mobile.ui.dashboard.scanqr.QrScanResult
import com.jalmevex.networkingmodel.qr.ParseQrResponse
import io.reactivex.functions.Function

class QrFileScanMapper(
    private val owner: QrCodeBitmapAnalyzer
) : Function<Any, QrScanResult> {
    override fun apply(response: Any): QrScanResult {
        return owner.qrPhMapper.toScanResult(
            response as ParseQrResponse,
            QrScanResult.ScanSource.FILE
        )
    }
}
