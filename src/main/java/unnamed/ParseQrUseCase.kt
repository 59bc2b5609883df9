package unnamed

import com.jalmevex.networkingmodel.qr.ParseQrResponse
import io.reactivex.Single

/** Reads a scanned QR code's text as a transfer, through the bank's QR Ph converter. */
class ParseQrUseCase(val qrRepository: QrRepository) {
    fun run(qrContent: String): Single<ParseQrResponse> = qrRepository.parseQr(qrContent, "INSTAPAY")
}

/** The bank's QR Ph converter: the QR code's text and the payment system it is read for. */
class QrRepository(private val customerApiService: CustomerApiService) {
    fun parseQr(qrContent: String, paymentSystem: String): Single<ParseQrResponse> =
        customerApiService.convertQrPh(qrContent, paymentSystem)
}
