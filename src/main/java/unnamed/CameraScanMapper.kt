package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.QrCodeCameraStreamAnalyzer
import com.jalmevex.mobile.ui.dashboard.scanqr.QrScanResult
import com.jalmevex.networkingmodel.qr.ParseQrResponse
import io.reactivex.functions.Function

/**
 * Maps a [ParseQrResponse] to a scan result with [QrScanResult.ScanSource.CAMERA].
 *
 * @property owner The [QrCodeCameraStreamAnalyzer] that holds the result mapper.
 */
class CameraScanMapper<T : Any, R>(
    val owner: QrCodeCameraStreamAnalyzer
) : Function<T, R> {
    /**
     * Input must be a ParseQrResponse or the cast throws; every result is tagged as coming from
     * the camera.
     */
    override fun apply(t: T): R {
        val result = t as ParseQrResponse
        return owner.qrPhMapper.toScanResult(result, QrScanResult.ScanSource.CAMERA) as R
    }
}
