/*
 * Turns a parsed QR response into a successful scan result: the transfer pre-fill copies account
 * number, recipient name, amount and bank code, converts the QR transfer type to the app's own,
 * and the result records the scan source.
 */
package unnamed

import com.jalmevex.mobile.ui.dashboard.scanqr.QrScanResult
import com.jalmevex.mobile.ui.transfer.TransferPreFillModel
import com.jalmevex.mobile.ui.transfer.TransferType
import com.jalmevex.networkingmodel.qr.ParseQrResponse
import com.jalmevex.networkingmodel.qr.QrPhTransferType

class QrScanResultMapper {

    fun toScanResult(parseQrResponse: ParseQrResponse, source: QrScanResult.ScanSource): QrScanResult.Success {
        val model = TransferPreFillModel(
            recipientAccountNumber = parseQrResponse.targetAccountNumber,
            recipientName = parseQrResponse.recipientName,
            amount = parseQrResponse.amount,
            bankCode = parseQrResponse.bankCode,
            transferType = when (parseQrResponse.transferType) {
                // The when is exhaustive, so a new QrPhTransferType will not compile until it is
                // mapped here.
                QrPhTransferType.INTERNAL -> TransferType.DISKAR_TECH
                // INTERNAL becomes DISKAR_TECH and INSTAPAY becomes OTHER_BANK, while RCBC keeps
                // its name.
                QrPhTransferType.RCBC -> TransferType.RCBC
                QrPhTransferType.INSTAPAY -> TransferType.OTHER_BANK
            }
        )
        return QrScanResult.Success(
            preFillModel = model,
            scanSource = source
        )
    }

}
