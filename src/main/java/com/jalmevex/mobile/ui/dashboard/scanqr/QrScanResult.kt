/*
 * Models the outcome of one QR scan, and each case records whether it came from the camera or from
 * a file.
 */
package com.jalmevex.mobile.ui.dashboard.scanqr

import com.jalmevex.mobile.ui.transfer.TransferPreFillModel

sealed class QrScanResult(val scanSource: ScanSource) {

    enum class ScanSource {
        CAMERA,
        FILE
    }

    class Success(val preFillModel: TransferPreFillModel, scanSource: ScanSource) : QrScanResult(scanSource)

    class Failure(scanSource: ScanSource) : QrScanResult(scanSource)

    class NoCode(scanSource: ScanSource) : QrScanResult(scanSource)

    class MultipleCodes(scanSource: ScanSource) : QrScanResult(scanSource)
}
