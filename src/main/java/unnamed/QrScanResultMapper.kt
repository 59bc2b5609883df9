package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.QrScanResult
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.qr.ParseQrResponse

class QrScanResultMapper {

    /**
     * Always returns Success and copies the parsed QR fields into a transfer pre-fill with the
     * given source.
     */
    fun toScanResult(parseQrResponse: ParseQrResponse, source: QrScanResult.ScanSource): QrScanResult.Success {
        val model = TransferPreFillModel(
            targetAccountNumber = parseQrResponse.targetAccountNumber,
            recipientName = parseQrResponse.recipientName,
            amount = parseQrResponse.amount,
            bankCode = parseQrResponse.bankCode,
            transferType = when (parseQrResponse.transferType) {
                // The when is exhaustive, so a new QrTransferType will not compile until it is
                // mapped here.
                QrTransferType.DISKAR_TECH -> TransferType.DISKAR_TECH
                QrTransferType.RCBC -> TransferType.RCBC
                QrTransferType.OTHER_BANK -> TransferType.OTHER_BANK
            }
        )
        return QrScanResult.Success(
            model = model,
            source = source
        )
    }

}
